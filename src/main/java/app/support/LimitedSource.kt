/*
 * Ends a wrapped okio source early once at least 250000 bytes have been counted.
 */
package app.support

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class LimitedSource(delegate: Source) : ForwardingSource(delegate) {
    var bytesRead = 0L
    val limit = 250000L

    override fun read(sink: Buffer, byteCount: Long): Long {
        // The check runs before reading, so the last read can pass the limit: at 249000, a read of
        // 8192 brings the count to 257192.
        if (bytesRead >= limit) {
            return -1L // EOF!
        }
        val read = super.read(sink, byteCount)
        bytesRead += read
        return read
    }
}
