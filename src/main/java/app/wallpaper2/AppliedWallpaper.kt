/*
 * Apply result holding the url, the key and the target it landed on.
 */
package app.wallpaper2

import app.wallpaper.WallpaperTarget

data class Applied(
    val url: String,
    val key: String,
    val target: WallpaperTarget
) : WallpaperApplyResult
