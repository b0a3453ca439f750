package app.lorsanix.detail

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.lanvomex.model.FilterChipItem
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls to the pending item if its key is visible, otherwise to the first item with a visible key.
 */
internal class ScrollToSelectedCoroutine(
    private val items: List<FilterChipItem>,
    private val scrollState: LazyListState,
    private val pendingQuery: MutableState<String?>,
    private val visibleKeys: Set<String>,
    private val scrollOffset: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The pending query is consumed before scrolling, so a later run does not jump back to the
        // same item.
        val targetId = pendingQuery.value
        pendingQuery.value = null
        // Falls back to the first visible-key item when the pending id is missing or not visible;
        // if no item has a visible key, nothing scrolls.
        val selectedIndex = items.indexOfFirst { it.id == targetId && it.id in visibleKeys }.takeIf { it >= 0 }
            ?: items.indexOfFirst { it.id in visibleKeys }.takeIf { it >= 0 }
                    ?: return

        scrollState.scroll(MutatePriority.Default) {
            val info = scrollState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == selectedIndex }
            if (info != null) {
                scrollBy(info.offset - scrollOffset)
            }
        }
        // Bring the item into the viewport first if it is not laid out yet
        if (scrollState.layoutInfo.visibleItemsInfo.none { it.index == selectedIndex }) {
            // Jumps so the item gets laid out, letting the next pass read its offset.
            scrollState.scrollToItem(selectedIndex)
        }
        // Second pass aligns the item's offset to scrollOffset once it is laid out.
        scrollState.scroll(MutatePriority.Default) {
            val info = scrollState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == selectedIndex }
            if (info != null) {
                scrollBy(info.offset - scrollOffset)
            }
        }
    }
}
