/*
 * Percent-encodes query parameters and streams a Ktor byte channel into a file. For the system
 * file system the bytes go through a RandomAccessFile channel; any other kotlinx-io FileSystem is
 * written through a buffered sink.
 */
package app.ktor

import io.ktor.http.Parameters
import io.ktor.http.encodeURLQueryComponent
import io.ktor.util.StringValues
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyTo
import kotlinx.io.buffered
import kotlinx.io.files.FileSystem
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import java.io.RandomAccessFile

fun encodeParameters(parameters: StringValues): Parameters {
    return Parameters.build {
        parameters.names().forEach { key ->
            val encodedKey = key.encodeURLQueryComponent()
            // Each value of a key is encoded as a UTF-8 query component, and the values keep their
            // order.
            val encodedValues = parameters.getAll(key).orEmpty().map { it.encodeURLQueryComponent(charset = Charsets.UTF_8) }
            appendAll(encodedKey, encodedValues)
        }
    }
}

suspend fun ByteReadChannel.copyToFile(fileSystem: FileSystem, path: Path) {
    if (fileSystem != SystemFileSystem) {
        fileSystem.sink(path, false).buffered().use {
            // Long.MAX_VALUE as the limit lets the copy run until the channel is exhausted.
            this@copyToFile.copyTo(it, Long.MAX_VALUE)
        }
    } else {
        // The system file system is written through the file's channel directly.
        RandomAccessFile(
            path.toFile(),
            "rw"
        ).use {
            // Truncating first drops bytes left from a longer earlier file, because "rw" mode
            // opens an existing file without clearing it.
            it.setLength(0)
            this@copyToFile.copyTo(it.channel, Long.MAX_VALUE)
        }
    }
}
