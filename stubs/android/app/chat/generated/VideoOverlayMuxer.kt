// Stand-in for the overlay muxer of the live-wallpaper export, which is built on media3-transformer, a library the
// registry does not serve: it makes no overlay video and answers false, so app.wallpaper.WallpaperVideoSharer falls
// back to the plain video as its own code does.
package app.chat.generated

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** The video file the overlay muxer reads. */
data class FileInputSpec(val file: File)

/** Would write [inputVideo] to [output] with [overlayBitmap] over every frame; here no overlay video is made. */
@Suppress("UNUSED_PARAMETER")
suspend fun muxVideoWithOverlayV2(
    context: Context,
    inputVideo: FileInputSpec,
    output: File,
    overlayBitmap: Bitmap,
): Boolean = false
