package app.support

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import okio.blackholeSink
import okio.buffer

class DepletingSource(delegate: Source) : ForwardingSource(delegate) {
    var exhausted = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            val read = super.read(sink, byteCount)
            if (read == -1L) {
                exhausted = false
            }
            return read
        }
        catch (e: IOException) {
            exhausted = false
            throw e
        }
    }

    /**
     * Drains the delegate into a blackhole sink only while exhausted is true. The flag is then
     * cleared either way before the delegate closes.
     */
    override fun close() {
        if (exhausted) {
            try {
                delegate.buffer().readAll(blackholeSink())
            }
            catch (exception: IOException) {
                // Failures while depleting the source are ignored
            }
        }
        exhausted = false
        super.close()
    }
}
