package app.ui6

import android.content.Context
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches an image to share into the app's cache directory (a cache-path of the FileProvider
 * "<packageName>.provider"); blocking, so callers run it off the main thread.
 */
object DownloadManagerAccess {
    private val client by lazy { OkHttpClient() }

    fun downloadImage(context: Context, url: String): Result<File> = runCatching {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "image download failed: HTTP ${response.code}" }
            val body = requireNotNull(response.body) { "image download returned no body" }
            val file = File(context.cacheDir, "share_image_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
            file
        }
    }
}
