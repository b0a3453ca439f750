/*
 * Watches the emitted list indices. When an index lands in a pass over the list whose parity
 * differs from that of the previous index, it launches a RandomDelayJob on the list state in
 * scope. The index is then stored in lastIndex.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class PageChangeCollector(
    val items: List<*>,
    val lastIndex: Ref.IntRef,
    val scope: CoroutineScope,
    val listState: LazyListState,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val list = items
        // With 5 items, last index 3 and value 4: (3+1)/5=0 and (4+1)/5=1, the difference of 1 is
        // odd, so the job launches.
        val currentPass = (value + 1) / list.size
        val last = lastIndex
        // Act only when the pass over the list changed parity since the last index
        if (abs(currentPass - (last.element + 1) / list.size) % 2 == 1) {
            val job = RandomDelayJob(2, listState, 0)
            scope.launch { job.run() }
        }
        last.element = value
    }
}
