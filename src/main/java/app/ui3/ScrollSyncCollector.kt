/*
 * Watches the first visible item index and works out which block of items.size entries it falls
 * in. When that block differs from the block of the index stored in lastIndex, it launches a
 * variant-0 DelayedUpdateCoroutine that scrolls by the difference. It always records the new index
 * afterwards.
 */
package app.ui3

import app.lazy.ListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ScrollSyncCollector(
    @JvmField val items: List<Any?>,
    @JvmField val lastIndex: Ref.IntRef,
    @JvmField val scope: CoroutineScope,
    @JvmField val viewModel: ListState,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val newFirstItemIndex = value as Int
        // Example: with 10 items, a previous index of 18 and a new index of 21, the result is 2
        // minus 1, which is 1.
        val pageChange = (newFirstItemIndex / items.size) - (lastIndex.element / items.size)
        if (pageChange != 0) {
            @Suppress("UNCHECKED_CAST")
            scope.launch(
                block = DelayedUpdateCoroutine(pageChange, 0, null, viewModel) as suspend CoroutineScope.() -> Unit
            )
        }
        // Updated after the check, so the next emission is compared against this index.
        lastIndex.element = newFirstItemIndex
    }
}
