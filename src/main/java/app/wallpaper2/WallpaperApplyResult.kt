package app.wallpaper2

/**
 * What applying a wallpaper came to: Applied (with the target it was set on) or NotApplied.
 */
sealed interface WallpaperApplyResult
