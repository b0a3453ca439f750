package app.checkout

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import app.sync2.ReelsViewModel
import j1.y_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

/**
 * Scrolls [listState] so that the item at [index] ends up centred in the viewport;
 * the first and last items are simply scrolled to.
 */
internal suspend fun scrollToSelection(index: Int, items: List<*>, listState: LazyListState) {
    if (index < 0 || index >= items.size) return
    val lastIndex = items.lastIndex
    val spec = tween<Float>(durationMillis = 300, easing = y_2.c)
    if (index == 0) {
        listState.scrollToItem(0, 0)
        return
    }
    if (index == lastIndex) {
        listState.scrollToItem(lastIndex, 0)
        return
    }
    if (listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } == null) {
        listState.scrollToItem(index, 0)
    }
    val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return
    val viewportWidth = listState.layoutInfo.viewportSize.width
    val delta = (item.size / 2 + item.offset - viewportWidth / 2).toFloat()
    if (delta != 0f) {
        listState.animateScrollBy(delta, spec)
    }
}

/**
 * Retries loading the next page while the current reel is the last loaded one, waiting
 * longer after each attempt, then reloads under the mutex and publishes the reels.
 */
internal suspend fun ReelsViewModel.loadNextPageWithRetry() {
    var attempt = 1
    while (!loadNextPage()) {
        val currentId = currentReelId
        if (currentId == null
            || reelBuffer.indexOf(currentId) != reelBuffer.items.toList().lastIndex
            || attempt >= 3) {
            break
        }
        delay(ReelsViewModel.RETRY_DELAY * attempt)
        attempt++
    }
    loadMutex.withLock {
        loadPendingItems()
        val currentId = currentReelId
        if (currentId != null && reelBuffer.indexOf(currentId) == reelBuffer.items.toList().lastIndex) {
            onEndReached()
        }
    }
    uiStateFlow.update {
        it.copy(
            reels = reelBuffer.items.toList(),
            playbackPosition = playbackTracker.positionOf(it.current.id)
        )
    }
}
