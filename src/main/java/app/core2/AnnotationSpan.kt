/*
 * Pairs an item with a tagged start-to-end range and rejects a start greater than the end; the
 * three-argument constructor passes an empty tag.
 */
package app.core2

import app.util.Preconditions

data class AnnotationSpan(val item: Any?, val start: Int, val end: Int, val tag: String) {
    init {
        if (start > end) {
            Preconditions.failRequirement("Reversed range is not supported")
        }
    }

    constructor(item: Any?, start: Int, end: Int) : this(item, start, end, "")
}
