/*
 * Exposes a Ktor response byte channel as a FaqPujaPayload body that can be written to a file or a
 * sink, or discarded by cancelling the channel.
 */
package app.ktor

import app.util2.FaqPujaPayload
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.copyTo
import kotlinx.io.RawSink
import kotlinx.io.files.FileSystem
import kotlinx.io.files.Path

data class KtorNetworkResponseBody(val channel: ByteReadChannel) : FaqPujaPayload {

    override suspend fun writeTo(fileSystem: FileSystem, path: Path) {
        channel.copyToFile(fileSystem, path)
    }

    override suspend fun writeBody(sink: RawSink) {
        channel.copyTo(sink, Long.MAX_VALUE)
    }

    override fun close() {
        channel.cancel()
    }
}
