/*
 * Reads a DataBlob from a BufferReader in one of two layouts chosen by mode. Mode 0 reads a flags
 * word, a length-prefixed payload padded to four bytes, then an optional descriptor and an
 * optional padded image, each gated by a flag bit. Any other mode reads a descriptor, then a
 * padded payload. Both key the blob by hashing the payload twice and encoding the result, and
 * return DefaultBlobs.EMPTY when the payload is empty.
 */
package app.parser

import defaults.DefaultBlobs
import hashing.HashUtils
import model.DataBlob
import reader.BufferReader

class DataBlobParser(val mode: Int) : com.bumptech.glide.d_2() {
    override fun U0(buffer: BufferReader): DataBlob {
        return when (mode) {
            0 -> {
                val flags = buffer.readInt()
                val j = buffer.readUnsignedInt()
                var bytes: ByteArray? = null
                if (j.toUInt() > 0u) {
                    // For j = 5, ((5 + 3) ushr 2 shl 2) is 8, so three padding bytes are skipped;
                    // j = 8 skips none.
                    val bytes2 = ByteArray(j)
                    buffer.readBytes(bytes2, 0, j, false)
                    // skip padding up to the next 4-byte boundary
                    buffer.skip(((j + 3) ushr 2 shl 2) - j, false)
                    bytes = bytes2
                }
                // Bit 256 gates the descriptor and bit 512 the image, read in that order because
                // the buffer is sequential.
                val description = if (flags and 256 != 0) buffer.readDescriptor() else null
                var image: ByteArray? = null
                if (flags and 512 != 0) {
                    val k = buffer.readUnsignedInt()
                    if (k.toUInt() > 0u) {
                        val bytes3 = ByteArray(k)
                        buffer.readBytes(bytes3, 0, k, false)
                        buffer.skip(((k + 3) ushr 2 shl 2) - k, false)
                        image = bytes3
                    }
                }
                // With no payload, the descriptor and image are still consumed but discarded.
                if (bytes != null) {
                    val digest = HashUtils.messageDigest
                    // The digest is shared, so it is reset before hashing.
                    digest.reset()
                    // the key is the encoded digest of the digest
                    DataBlob(description, bytes, HashUtils.encode(digest.digest(digest.digest(bytes)), true), image)
                } else {
                    DefaultBlobs.EMPTY
                }
            }
            else -> {
                val type = buffer.readDescriptor()
                val j = buffer.readUnsignedInt()
                // A zero length returns EMPTY before reading any payload or padding.
                if (j == 0) {
                    DefaultBlobs.EMPTY
                } else {
                    val bytes = ByteArray(j)
                    buffer.readBytes(bytes, 0, j, false)
                    buffer.skip(((j + 3) ushr 2 shl 2) - j, false)
                    val digest = HashUtils.messageDigest
                    digest.reset()
                    DataBlob(type, bytes, HashUtils.encode(digest.digest(digest.digest(bytes)), true), null)
                }
            }
        }
    }
}
