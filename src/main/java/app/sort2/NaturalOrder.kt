package app.sort2

/**
 * Compare a and b using natural order.
 */
object NaturalOrder : Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    /**
     * Returns the ReverseOrder singleton, so reversing twice gives NaturalOrder back.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrder
}
