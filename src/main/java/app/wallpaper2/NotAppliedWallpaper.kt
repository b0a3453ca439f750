/*
 * Apply result for a wallpaper found not set, holding only url and key.
 */
package app.wallpaper2

data class NotApplied(
    val url: String,
    val key: String
) : WallpaperApplyResult
