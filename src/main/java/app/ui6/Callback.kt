package app.ui6

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Saves or shares a wallpaper video with the captured wallpaper overlay [wallpaper] on it
 * (implemented by app.wallpaper.WallpaperVideoSharer). Both return true when the video was saved or
 * the share sheet was started.
 */
interface Callback {
    suspend fun saveVideo(assetUrl: String, wallpaper: ImageBitmap, transitionEffect: Boolean): Boolean

    suspend fun shareVideo(
        assetUrl: String,
        wallpaper: ImageBitmap,
        transitionEffect: Boolean,
        message: String?,
        onFinished: (() -> Unit)?,
    ): Boolean
}
