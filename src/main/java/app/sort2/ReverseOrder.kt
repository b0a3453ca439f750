package app.sort2

/**
 * Compare a and b in the reversed natural order.
 */
object ReverseOrder : Comparator<Comparable<Any?>> {

    /**
     * Swaps the arguments instead of negating the result, so a MIN_VALUE comparison cannot
     * overflow.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
