package app.status

import kotlin.jvm.internal.Ref

class ResetCollector(
    val count: Ref.ObjectRef<Int?>,
    val source: w1.d0_2,
) : a90.j_2<Boolean> {

    // Clears the stored page once the flag turns false while still on that page
    override suspend fun emit(value: Boolean) {
        if (!value) {
            val q = source.q()
            val r = count
            val element = r.element
            // The stored page is cleared only if it still equals the current page, so a record
            // made for a different page is kept.
            if (element != null && q == element) {
                r.element = null
            }
        }
    }
}
