/*
 * Watches a pager and reports settled page changes through an optional callback. The current page
 * and scroll-in-progress flag are read as pairs and handed to a PageChangeCollector. This suspends
 * until the calling coroutine is cancelled, because snapshotFlow does not complete on its own.
 */
package app.state4

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref

internal suspend fun observePageChanges(
    pagerState: PagerState,
    widget: ImageCarouselWidget,
    onPageChanged: ((String, Int, Int, String, Int, Int, String, Map<String, Any>) -> Unit)?,
    widgetId: String,
    itemCount: Int,
    pendingScroll: MutableIntState,
    currentState: MutableIntState,
) {
    // The collector reads and updates this shared box on every page change. It is seeded with the
    // page at start, so the first emission for that page is not reported as a change.
    val currentIndex = Ref.IntRef()
    currentIndex.element = pagerState.currentPage

    // Emits the current page together with whether a scroll is in progress
    snapshotFlow { pagerState.currentPage to pagerState.isScrollInProgress }.collect(
        PageChangeCollector(
            currentIndex = currentIndex,
            widget = widget,
            onPageChanged = onPageChanged,
            widgetId = widgetId,
            itemCount = itemCount,
            pendingScroll = pendingScroll,
            currentState = currentState
        )
    )
}
