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
                exhausted = true
            }
            return read
        }
        catch (e: IOException) {
            exhausted = true
            throw e
        }
    }

    /**
     * Drains the delegate into a blackhole sink only while exhausted is false. The flag is then
     * set either way before the delegate closes, so a second close does not drain again.
     */
    override fun close() {
        if (!exhausted) {
            try {
                delegate.buffer().readAll(blackholeSink())
            }
            catch (exception: IOException) {
                // Failures while depleting the source are ignored
            }
        }
        exhausted = true
        super.close()
    }
}
