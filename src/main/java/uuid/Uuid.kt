/*
 * Holds a 128-bit identifier as two signed longs, orders them as unsigned values with the high
 * half first, and formats them as 36 hyphenated characters. Java serialization goes through a
 * UuidSerialized proxy, and direct deserialization is refused.
 */
package uuid

import com.bumptech.glide.MapExtensions
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class Uuid(
    val mostSigBits: Long,
    /**
     * The least significant 64 bits of this Uuid's 128 bit value.
     */
    val leastSigBits: Long
) : Comparable<Uuid>, Serializable {

    /**
     * The low halves decide only when the high halves are equal; both comparisons are unsigned, so
     * a high half of -1 sorts after 1.
     */
    override fun compareTo(other: Uuid): Int {
        return if (mostSigBits != other.mostSigBits) {
            mostSigBits.toULong() compareTo other.mostSigBits.toULong()
        } else {
            leastSigBits.toULong() compareTo other.leastSigBits.toULong()
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is Uuid && other.mostSigBits == mostSigBits && other.leastSigBits == leastSigBits
    }

    override fun hashCode(): Int {
        // Xor folds both halves into one long, so equal Uuids always hash alike, as equals
        // requires.
        return (mostSigBits xor leastSigBits).hashCode()
    }

    override fun toString(): String {
        // Hyphens at 8, 13, 18 and 23 leave runs of 8, 4, 4, 4 and 12 bytes for the
        // writeLongToBytes calls to fill.
        val bytes = ByteArray(36)
        MapExtensions.writeLongToBytes(mostSigBits, bytes, 0, 0, 4);
        bytes[8] = '-'.code.toByte()
        MapExtensions.writeLongToBytes(mostSigBits, bytes, 9, 4, 6);
        bytes[13] = '-'.code.toByte()
        MapExtensions.writeLongToBytes(mostSigBits, bytes, 14, 6, 8);
        bytes[18] = '-'.code.toByte()
        MapExtensions.writeLongToBytes(leastSigBits, bytes, 19, 0, 2);
        bytes[23] = '-'.code.toByte()
        MapExtensions.writeLongToBytes(leastSigBits, bytes, 24, 2, 8);
        return bytes.decodeToString()
    }

    companion object {
        /**
         * Shared all-zero instance; the proxy's readResolve returns it for an all-zero value.
         */
        val NIL: Uuid = Uuid(0, 0)
    }

    /**
     * Disallow direct deserialization; the serializable proxy is used instead.
     */
    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream) {
        // Rejects Uuid's own stream form, so instances are restored only through the proxy's
        // readResolve.
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    /**
     * @return Serialization proxy.
     */
    @Suppress("unused")
    private fun writeReplace(): Any {
        // Both halves go into the proxy, which writes them as two longs.
        val c = UuidSerialized();
        c.mostSigBits = mostSigBits;
        c.leastSigBits = leastSigBits;
        return c;
    }
}
