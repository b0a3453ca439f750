package uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Serialized form of Uuid.
 */
class UuidSerialized : Externalizable {
    override fun readExternal(input: ObjectInput) {
        // Must read in the same order writeExternal writes: most significant bits first, 16 bytes
        // in all.
        mostSigBits = input.readLong()
        leastSigBits = input.readLong()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSigBits)
        output.writeLong(leastSigBits)
    }

    /**
     * Replace Externalizable with Uuid
     *
     * @return Uuid.NIL for an all-zero value, or a newly created Uuid.
     */
    private fun readResolve(): Any {
        // All-zero input resolves to the shared NIL instance rather than a new one.
        if (mostSigBits == 0L && leastSigBits == 0L)
            return Uuid.NIL
        return Uuid(mostSigBits, leastSigBits)
    }
    /**
     * Most significant 64 bits of Uuid.
     */
    var mostSigBits: Long = 0

    /**
     * Least significant 64 bits of Uuid.
     */
    var leastSigBits: Long = 0

    companion object {
        /**
         * Changing this makes previously serialized streams unreadable.
         */
        private const val serialVersionUID = 0L
    }
}
