package app.ui6

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.fennevia.MainApplication
import java.io.File

/**
 * Holds the root [MainApplication].
 */
class ApplicationHolder(context: MainApplication) {
    /**
     * Holds the very instance passed in; nothing is looked up.
     */
    val application: MainApplication = context

    /**
     * Copies the downloaded video at [localPath] into the shared Downloads folder under [title]
     * (VideoDownloader). Before Android 10 the file goes straight into the public Downloads folder.
     */
    fun storeToSharedDownloads(localPath: String, title: String) {
        val source = File(localPath)
        val name = title.ifBlank { source.name }.let { if (it.endsWith(".mp4")) it else "$it.mp4" }
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, name)
                put(MediaStore.Downloads.MIME_TYPE, "video/mp4")
            }
            val resolver = application.contentResolver
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return
            resolver.openOutputStream(uri)?.use { output -> source.inputStream().use { it.copyTo(output) } }
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            source.copyTo(File(dir, name), overwrite = true)
        }
    }
}
