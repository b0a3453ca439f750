package app.status

import kotlin.jvm.internal.Ref

class CountCollector(
    val count: Ref.ObjectRef<Int?>,
    val source: w1.d0_2,
) : a90.j_2<p1.j_2> {

    // Stores the current page whenever a matching interaction is emitted
    override suspend fun emit(value: p1.j_2) {
        // Only p1.b_2 interactions record the page; other interaction types are ignored.
        if (value is p1.b_2) {
            count.element = source.q()
        }
    }
}
