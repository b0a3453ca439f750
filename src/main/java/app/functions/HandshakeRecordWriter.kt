/*
 * Writes the stored state buffer into the sink passed to invoke; both selector branches perform
 * the identical write.
 */
package app.functions

class HandshakeRecordWriter(
    val state: buffers.BufferedSource,
    val selector: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val c = p1 as buffers.BufferedSink
        return when (selector) {
            0 -> { encoding.ByteEncoder.writeTo(c, state); Unit }
            else -> { encoding.ByteEncoder.writeTo(c, state); Unit }
        }
    }
}
