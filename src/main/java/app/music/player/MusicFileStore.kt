/*
 * Stores downloaded songs as files in a private app directory, streaming bytes from a Ktor channel
 * to disk off the main thread and deleting them by file name.
 */
package app.music.player

import android.content.Context
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicFileStore(
    private val context: Context
) {

    val musicDir: File
        get() = File(context.filesDir, MUSIC_DIR).apply {
            if (!exists()) mkdirs()
        }

    suspend fun saveSong(
        fileName: String,
        channel: ByteReadChannel
    ): String {
        val file = File(musicDir, fileName)
        val buffer = ByteArray(65536)
        withContext(Dispatchers.IO) {
            // Copy the channel into the file chunk by chunk until it is exhausted.
            file.outputStream().use { output ->
                while (true) {
                    val read = channel.readAvailable(buffer, 0, buffer.size)
                    // readAvailable returns -1 once the channel is closed and drained; an existing
                    // file with the same name is overwritten.
                    if (read == -1) break
                    output.write(buffer, 0, read)
                }
            }
        }
        return file.absolutePath
    }

    fun deleteSong(fileName: String) {
        val file = File(musicDir, fileName)
        if (file.exists()) file.delete()
    }

    private companion object {
        const val MUSIC_DIR = "music"
    }
}
