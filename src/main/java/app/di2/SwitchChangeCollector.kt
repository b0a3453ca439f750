/*
 * Watches a boolean flag stream and, when the flag goes from true to false at a different list
 * position, bumps a shared counter and reports a direction with the new count. The Ref holders are
 * owned by the caller, so the last position and the previous flag value carry over between
 * emissions and can be seen from outside.
 */
package app.di2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import app.state.advance
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class SwitchChangeCollector(
    private val state: LazyListState,
    private val lastIndex: Ref.IntRef,
    private val wasSet: Ref.BooleanRef,
    private val callback: (String, Int) -> Unit,
    private val source: MutableIntState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Folds index and offset into one comparable number; index 3 at offset 250 gives 300250,
        // and this ordering holds only while offsets stay below 100000.
        val flat = state.firstVisibleItemIndex * 100000 + state.firstVisibleItemScrollOffset

        if (value) {
            // remember the position while the flag is set
            lastIndex.element = flat
        } else {
            // flag cleared at a new position: report the direction
            if (wasSet.element && flat != lastIndex.element) {
                advance(source, 1)
                // Given a recorded start of 300250, ending at 400000 reports "left" and ending at
                // 200000 reports "right"; callback receives the counter value after the increment.
                val dir = if (flat > lastIndex.element) "left" else "right"
                callback(dir, source.intValue)
            }
        }
        // Updated last so the next emission can tell whether the flag was set before it.
        wasSet.element = value
    }
}
