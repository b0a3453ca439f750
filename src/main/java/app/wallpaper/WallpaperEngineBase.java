package app.wallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * WallpaperService.Engine is an inner class: Kotlin cannot call its constructor on a service passed
 * in, Java can ({@code service.super()}). VideoWallpaperEngine extends this to stay a top-level class.
 */
public abstract class WallpaperEngineBase extends WallpaperService.Engine {
    protected WallpaperEngineBase(WallpaperService service) {
        service.super();
    }
}
