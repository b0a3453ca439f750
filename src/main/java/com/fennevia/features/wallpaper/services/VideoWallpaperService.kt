/*
 * Live wallpaper service that answers each engine request from the system with a new
 * VideoWallpaperEngine bound to this service.
 */
package com.fennevia.features.wallpaper.services

import android.service.wallpaper.WallpaperService
import app.wallpaper.VideoWallpaperEngine

class VideoWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        return VideoWallpaperEngine(this)
    }
}
