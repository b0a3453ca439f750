package hashing

/**
 * The step of a generated data-class hashCode, shared by the decompiled model classes: the hash so
 * far plus the next field's hash, times the multiplier (31).
 */
object HashCombiner {
    @JvmStatic
    fun combine(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
}
