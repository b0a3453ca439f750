/*
 * Turns pager emissions into swipe reports. It ignores pairs seen mid-scroll or on the last
 * handled page. It clears a matching pending scroll target silently. Any other settled page
 * advances the swipe state and invokes onPageChanged with the old and new indices, direction,
 * count, item total and the entered item's deeplink.
 */
package app.state4

import androidx.compose.runtime.MutableIntState
import app.state.advance
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class PageChangeCollector(
    private val currentIndex: Ref.IntRef,
    private val widget: ImageCarouselWidget,
    private val onPageChanged: ((String, Int, Int, String, Int, Int, String, Map<String, Any>) -> Unit)?,
    private val widgetId: String,
    private val itemCount: Int,
    private val pendingScroll: MutableIntState,
    private val currentState: MutableIntState,
) : FlowCollector<Pair<Int, Boolean>> {
    override suspend fun emit(value: Pair<Int, Boolean>) {
        val pageIndex = value.first
        val isDragging = value.second
        // Nothing is recorded mid-scroll, so the settled page is handled by a later emission once
        // the flag turns false.
        if (isDragging) {
            return
        }
        if (pageIndex == currentIndex.element) {
            // Still on the last handled page — nothing to report
            return
        }
        // A value of -1 means no pending target. A match is consumed without advancing
        // currentState or invoking the callback.
        if (pendingScroll.intValue == pageIndex) {
            // The page matches the pending scroll target: clear it without reporting a swipe
            pendingScroll.intValue = -1
        } else {
            // Count this page change as a swipe
            advance(currentState, 1)
            // Moving from page 2 to 3 yields "left"; moving from 3 to 1 yields "right".
            val direction = if (pageIndex > currentIndex.element) "left" else "right"
            // An index outside images gives a null item, so the deeplink becomes an empty string.
            val enteredItem = widget.images.getOrNull(pageIndex)
            val newBannerDeeplink = enteredItem?.cta?.deeplink.orEmpty()
            onPageChanged?.invoke(
                widgetId,
                currentIndex.element,
                pageIndex,
                direction,
                currentState.intValue,
                itemCount,
                newBannerDeeplink,
                emptyMap()
            )
        }
        // This runs in both branches, so the next emission is compared against the page just
        // handled.
        currentIndex.element = pageIndex
    }
}
