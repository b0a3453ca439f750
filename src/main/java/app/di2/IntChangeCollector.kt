package app.di2

import app.dispatch2.j_2
import j80.l_2
import kotlin.jvm.internal.Ref

// Reports "right" or "left" with the old and new value whenever the collected value changes.
class IntChangeCollector(
    val last: Ref.IntRef,
    val listener: l_2
) : j_2<Number> {
    override suspend fun emit(value: Number) {
        val same = value.toInt();
        // Equal values are dropped, so repeated emissions of one number never reach the listener.
        if (same!= last.element){
            val arrow = when {
                same > last.element -> "right"
                else -> "left"
            }
            listener.invoke(arrow, last.element, same)
            // Updated only after the listener runs, so the listener receives the previous value as
            // its second argument.
            last.element = same;
        }
    }
}
