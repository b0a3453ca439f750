/*
 * Collects a flow built from the list state and payload 24, passing each value to
 * SwitchChangeCollector along with shared mutable state.
 */
package app.di2

import app.dispatch2.t_2
import app.lanvomex.ItemListPayload
import kotlin.jvm.internal.Ref
import app.compose4.i_2
import app.compose4.y0_2
import androidx.compose.foundation.lazy.LazyListState as w_2

suspend fun CollectingCoroutine(source: w_2,action: (Any?, Any?) -> Any?, number: y0_2) {
    // The collector keeps these refs, so the last value and change flag carry over between
    // emissions; they start at 0 and false.
    val last = Ref.IntRef()
    last.element = 0
    val lastDidChange = Ref.BooleanRef()
    lastDidChange.element = false
    t_2.n(i_2.K(ItemListPayload(source, 24)))
        .collect(
            SwitchChangeCollector(
                source,
                last,
                lastDidChange,
                action,
                number
            )
        )
}
