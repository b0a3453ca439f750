/*
 * Adapts either a SourceStream or a ByteBuffer to MediaDataSource, with kind recording which
 * constructor ran (0 for the stream, 1 for the buffer) and each override casting source back to
 * match. Stream reads check the closed flag under the stream's lock and then delegate. Buffer
 * reads copy from the buffer by moving its position.
 */
package app.media4

import android.media.MediaDataSource
import app.util5.SourceStream
import java.nio.ByteBuffer
import kotlin.concurrent.withLock
import kotlin.math.min

class WrappedMediaDataSource : MediaDataSource {

    val source: Any
    val kind: Int

    constructor(stream: SourceStream) {
        this.kind = 0
        this.source = stream
    }

    constructor(buffer: ByteBuffer) {
        this.kind = 1
        this.source = buffer
    }

    override fun readAt(pos: Long, buf: ByteArray, offset: Int, size: Int): Int {
        when (kind) {
            0 -> {
                var content = source as SourceStream
                content.lock.withLock {
                    // Only the closed check runs under the lock; the read below runs after the
                    // lock is released.
                    check(!content.closed) { "closed" }
                }
                return content.read(pos, buf, offset, size)
            }
            else -> {
                val buffer = source as ByteBuffer
                // Positions at or past the limit report end of data; with limit 100, readAt(100,
                // …) returns -1 and readAt(90, …, size 20) copies 10 bytes.
                if (pos >= buffer.limit().toLong()) return -1
                buffer.position(pos.toInt())
                val n = min(size, buffer.remaining())
                buffer.get(buf, offset, n)
                return n
            }
        }
    }

    override fun getSize(): Long {
        return when (kind) {
            0 -> (source as SourceStream).size()
            else -> (source as ByteBuffer).limit().toLong()
        }
    }

    override fun close() {
        when (kind) {
            0 -> (source as SourceStream).close()
            else -> {
            }
        }
    }

    private fun release() {
    }
}
