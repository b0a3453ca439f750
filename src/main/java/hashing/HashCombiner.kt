package hashing

/**
 * The step of a generated data-class hashCode, shared by the decompiled model classes: the hash so
 * far plus the next field's hash, times the multiplier (31).
 */
object HashCombiner {
    @JvmStatic
    fun combine(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier

    /** The same step for a Boolean field, in the order the decompiled Java calls it. */
    @JvmStatic
    fun combine(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    /** Appends "value, label, value, label" to a toString builder. */
    @JvmStatic
    fun appendField(sb: StringBuilder, first: Boolean, label: String, second: Boolean, nextLabel: String) {
        sb.append(first).append(label).append(second).append(nextLabel)
    }

    /** Ends a toString: appends the last value and the closing text. */
    @JvmStatic
    fun appendLast(sb: StringBuilder, value: Boolean, end: String): String = sb.append(value).append(end).toString()
}
