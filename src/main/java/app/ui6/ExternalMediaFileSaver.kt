/*
 * Streams a ktor byte channel into a file, in the app's external Movies directory or in its cache
 * directory as a fallback, and returns the file's absolute path.
 */
package app.ui6

import android.os.Environment
import com.fennevia.MainApplication
import io.ktor.utils.io.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ExternalMediaFileSaver(val context: MainApplication) {

    suspend fun saveToMovies(fileName: String, channel: ByteReadChannel): String {
        // getExternalFilesDir returns null when shared storage is unavailable.
        val baseDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                ?: context.cacheDir

        val outputFile = File(baseDir, fileName)
        val buffer = ByteArray(65536)
        // Copy the channel into the file off the main thread
        withContext(Dispatchers.IO) {
            // outputStream truncates any existing file with the same name.
            outputFile.outputStream().use { output ->
                while (!channel.isClosedForRead) {
                    // readAvailable fills at most 64 KiB per pass, and a result of 0 or -1 writes
                    // nothing.
                    val read = channel.readAvailable(buffer, 0, buffer.size)
                    if (read > 0) {
                        output.write(buffer, 0, read)
                    }
                }
            }
        }
        return outputFile.absolutePath
    }
}
