package app.flow11

import app.ui6.ApiState
import app.wallpaper.network.WallpaperCard
import app.wallpaper.network.WallpaperHttpService

/** Loads one wallpaper for the detail screen when it is opened on a single wallpaper url. */
class WallpaperDetailsRepository(private val api: WallpaperHttpService) {

    /** The wallpaper whose media url is [url]; null when the backend has none or the call fails. */
    suspend fun getWallpaper(url: String): WallpaperCard? =
        (api.getWallpaperDetails(url) as? ApiState.Success<WallpaperCard>)?.data
}
