/*
 * Holds a range whose end may still be open, marked by Int.MIN_VALUE. toRange prefers a set end
 * over its argument and fails when both are unset.
 */
package app.core2

import app.util.Preconditions

internal data class MutableRange(
    val item: Any?,
    val start: Int,
    var end: Int = Int.MIN_VALUE,
    val tag: String = ""
) {
    fun toRange(end: Int): AnnotationSpan {
        val finalEnd = if (this.end != Int.MIN_VALUE) this.end else end
        if (finalEnd == Int.MIN_VALUE) {
            Preconditions.failPrecondition("Item.end should be set first")
        }
        return AnnotationSpan(item, start, finalEnd, tag)
    }
}
