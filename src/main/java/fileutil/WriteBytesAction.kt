/*
 * Writes the bytes to a stream, and closes the stream afterwards only when mode is 0.
 */
package fileutil

import java.io.OutputStream

internal class WriteBytesAction(val mode: Int, val data: ByteArray) : (OutputStream) -> Unit {
  override fun invoke(stream: OutputStream) {
    when (mode) {
      0 -> stream.use { it.write(data) }
      else -> stream.write(data)
    }
  }
}
