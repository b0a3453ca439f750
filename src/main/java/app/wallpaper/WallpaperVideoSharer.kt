/*
 * Builds a video with the wallpaper image overlaid, then saves it to the gallery or shares it.
 * exportVideo downloads the source into cache, reads the frame size, scales the image to that
 * frame and passes both to a muxer that writes a new cache file; the downloaded input is always
 * deleted afterwards. saveVideo and shareVideo fall back to a plain download when export returns
 * null. That happens below API 31, on a failed download or when muxing fails. The result is then
 * copied into MediaStore or sent through a FileProvider URI in a share chooser.
 */
package app.wallpaper

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

import java.io.File
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.ui6.Callback
import app.ui6.ShareIntents.createShareIntent

/** Bundles the export + share/save flow for live wallpaper videos. */
class WallpaperVideoSharer(private val context: Context) : Callback {

    /** Muxes the source video with the wallpaper overlay into a temp MP4 in cache. */
    suspend fun exportVideo(
        assetUrl: String,
        wallpaper: ImageBitmap,
        transitionEffect: Boolean,
    ): File? {
        // Below Android 12 (API 31) there is no export, so callers fall back to the unmodified
        // download.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null
        // A failed download returns null before the try block, so there is no input file to clean
        // up.
        val input = withContext(Dispatchers.IO) { downloadToCache(assetUrl) } ?: return null
        try {
            val (width, height) = withContext(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(input.absolutePath)
                    val w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    // Each dimension falls back on its own: width "720" with no height gives 720
                    // to 1920.
                    val h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    (w?.toIntOrNull() ?: 1080) to (h?.toIntOrNull() ?: 1920)
                } catch (e: Exception) {
                    // If the metadata cannot be read at all, a 1080x1920 portrait frame is
                    // assumed.
                    1080 to 1920
                } finally {
                    retriever.release()
                }
            }
            val bitmap = wallpaper.asAndroidBitmap()
            val overlayBitmap = withContext(Dispatchers.Default) {
                // Scaling and drawing full-frame bitmaps is CPU work, so it runs on the Default
                // dispatcher.
                bitmap.scaleAndPad(width, height)
            }

            val output = File(context.cacheDir, "wallpaper_export_${System.currentTimeMillis()}.mp4")
            // The muxer is invoked on the main thread, and its boolean result decides whether the
            // output file is returned.
            val success = withContext(Dispatchers.Main) {
                app.chat.generated.muxVideoWithOverlayV2(
                    context = context,
                    inputVideo = app.chat.generated.FileInputSpec(file = input),
                    output = output,
                    overlayBitmap = overlayBitmap,
                )
            }
            return if (success) output else null
        } finally {
            // Runs whether muxing succeeded, failed or threw.
            input.delete()
        }
    }

    /** Exports the wallpaper video (or falls back to the plain download) and saves it to the device gallery. */
    override suspend fun saveVideo(assetUrl: String, wallpaper: ImageBitmap, transitionEffect: Boolean): Boolean {
        // When export yields null, the asset is downloaded again unmodified; if that download also
        // fails, the result is false.
        val file = exportVideo(assetUrl, wallpaper, transitionEffect)
            ?: withContext(Dispatchers.IO) { downloadToCache(assetUrl) } ?: return false
        return withContext(Dispatchers.IO) {
            var uri: android.net.Uri? = null
            try {
                // A timestamped name under Movies/TempleApp, so repeated saves do not overwrite one
                // another.
                val values = ContentValues().apply {
                    put(MediaStore.Video.Media.DISPLAY_NAME, "templeapp_wallpaper_${System.currentTimeMillis()}.mp4")
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/TempleApp")
                }
                val resolver = context.contentResolver
                uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                // A null output stream is skipped silently; true only reports that an entry was
                // created.
                if (uri != null) {
                    resolver.openOutputStream(uri)?.use { output ->
                        file.inputStream().use { it.copyTo(output) }
                    }
                }
                // The temp file is deleted on success and on failure alike.
                file.delete()
                uri != null
            } catch (e: Exception) {
                e.printStackTrace()
                // After an exception, the MediaStore entry that was already inserted is removed so
                // that no empty or truncated video stays listed.
                uri?.let { context.contentResolver.delete(it, null, null) }
                file.delete()
                false
            }
        }
    }

    override suspend fun shareVideo(
        assetUrl: String,
        wallpaper: ImageBitmap,
        transitionEffect: Boolean,
        message: String?,
        onFinished: (() -> Unit)?,
    ): Boolean {
        val file = exportVideo(assetUrl, wallpaper, transitionEffect)
            ?: withContext(Dispatchers.IO) { downloadToCache(assetUrl) } ?: return false
        // The authority must match a FileProvider declared as the package name plus ".provider";
        // getUriForFile throws if the file lies outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "video/mp4"
            putExtra(Intent.EXTRA_STREAM, uri)
            message?.takeIf { it.isNotBlank() }?.let { putExtra(Intent.EXTRA_TEXT, it) }
            // Lets the receiving app read the content URI without storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = context.createShareIntent(intent, onFinished).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
        // A detached scope deletes the shared file after two minutes, which leaves the receiver
        // time to read it; this is tied neither to onFinished nor to the chooser closing.
        CoroutineScope(Dispatchers.IO).launch {
            delay(120_000)
            file.delete()
        }
        // True only means the chooser was started, not that anything was sent.
        return true
    }

    /** Scales the bitmap to fit [width] and places it at the bottom of a [width]x[height] canvas. */
    private fun Bitmap.scaleAndPad(width: Int, height: Int): Bitmap {
        // Hardware bitmaps are copied to a software config before scaling and drawing
        val softwareBitmap = if (config == Bitmap.Config.HARDWARE) {
            copy(Bitmap.Config.ARGB_8888, false)
        } else {
            this
        }
        // The width always matches exactly. A 1080x1080 image in a 1080x1920 frame is drawn at
        // y=840, with the area above it left transparent. A 1080x2400 image is drawn at y=-480, so
        // its top 480 rows are cut off.
        val scale = width.toFloat() / softwareBitmap.width
        val scaledWidth = width
        val scaledHeight = (softwareBitmap.height * scale).toInt()
        val scaled = softwareBitmap.scale(scaledWidth, scaledHeight)

        val output = createBitmap(width, height)
        val canvas = Canvas(output)

        // Draw bottom-aligned
        canvas.drawBitmap(scaled, 0f, (height - scaledHeight).toFloat(), null)
        // The scaling helper can return the source itself when the size is unchanged, so the
        // scaled bitmap is recycled only when it is a separate copy.
        if (scaled != softwareBitmap) {
            scaled.recycle()
        }
        // Only the temporary software copy is recycled; the caller's bitmap behind the ImageBitmap
        // is left intact.
        if (softwareBitmap != this) {
            softwareBitmap.recycle()
        }
        return output
    }

    private fun downloadToCache(url: String): File? {
        return try {
            val file = File(context.cacheDir, "wallpaper_input_${System.currentTimeMillis()}.mp4")
            URL(url).openStream().use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure to open the URL or copy the stream is reported as null, which callers
            // treat as no file.
            null
        }
    }
}
