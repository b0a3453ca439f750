/*
 * Scrolls the given lazy list by variant: jumping to the top, animating one item forward, or
 * requesting a scroll to step.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState

class RandomDelayJob(
    val variant: Int,
    val poller: LazyListState,
    val step: Int
) {
    suspend fun run() {
        when (variant) {
            0 -> poller.scrollToItem(0)
            1 -> poller.scrollToItem(0)
            2 -> poller.animateScrollToItem((poller.firstVisibleItemIndex + 1).coerceIn(0, 99999), 0)
            else -> poller.requestScrollToItem(step, 0)
        }
    }
}
