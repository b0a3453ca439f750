package app.mandir

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Job

/**
 * Reacts to a god being selected in the header. When the selection came from
 * tapping the tab itself, the pager is animated to that god; afterwards any
 * pending state is reset and both players are stopped.
 */
internal suspend fun tabSelectionNavigation(
    variant: Int,
    currentIndex: Int,
    pagerState: PagerState,
    targetIndex: Int,
    tabs: List<God>,
    selectedEffect: State<God?>,
    tabOriginFlag: MutableState<Boolean>,
    selectedRealIndex: MutableIntState,
    headerSelection: MutableState<Any?>,
    pendingKeys: MutableState<Map<String?, Int?>>,
    pendingIndices: MutableState<List<Int?>>,
    pendingMap: MutableState<Map<String?, Int?>>,
    isScrolling: MutableState<Boolean>,
    animationJob: MutableState<VideoPlayer?>,
    settleJob: MutableState<VideoPlayer?>,
    pendingJob: MutableState<Job?>
) {
    val ts = if (variant == 0) "MandirTaskGodNav" else "MandirGodNav"
    val selectedId = if (variant == 0) formatTaskGodId(selectedEffect.value?.code) else formatGodId(selectedEffect.value?.code)
    logDebug(ts, "SELECTED_EFFECT | selected=$selectedId | currentReal=$currentIndex | pagerCurrent=${pagerState.currentPage} | pagerSettled=${pagerState.settledPage} | scrolling=${pagerState.isScrollInProgress} | tabOrigin=${tabOriginFlag.value}")

    // The real index is updated for every selection, whether or not the pager moves.
    selectedRealIndex.intValue = targetIndex

    // Only realign the pager if this index change came from tapping the tab itself;
    // the flag is cleared here once honored.
    if (tabOriginFlag.value) {
        logDebug(ts, "SELECTED_EFFECT | clearing_tab_origin_and_reconciling_pager")
        tabOriginFlag.value = false

        // Resolve the target real index and place it on the same lap of the
        // virtual pages as the pager's current page.
        val targetReal = tabs.indexOfFirst { it.code == selectedEffect.value?.code }
        // A code not found in tabs gives -1, and an index already in place needs no scroll; both
        // fall through to the reset only.
        if (targetReal >= 0 && currentIndex != targetReal) {
            val current = pagerState.currentPage
            // Pages are virtual laps over tabs; e.g. with 4 tabs and current page 10, zonePos is
            // 2, zoneStart 8, and target real 1 maps to page 9, so the scroll stays within the
            // current lap.
            val zonePos = if (tabs.isNotEmpty()) current.rem(tabs.size) else 0
            val zoneStart = current - zonePos
            val targetVirtual = zoneStart + targetReal
            selectedEffect.value?.code?.let {
                // The header selection is recorded before the scroll starts.
                headerSelection.value = if (variant == 0) PendingTarget(targetVirtual, it, "header_selection") else CardModel(targetVirtual, it, "header_selection")
            }

            logDebug(ts, "SELECTED_EFFECT | animate_to_page | currentReal=${zonePos} | targetReal=$targetReal | targetVirtual=$targetVirtual")
            pagerState.animateScrollToPage(targetVirtual)
        } else {
            logDebug(ts, "SELECTED_EFFECT | pager_already_aligned_or_invalid | targetReal=$targetReal")
        }
    }
    // Reset pending state and stop both players.
    pendingKeys.value = emptyMap()
    pendingIndices.value = emptyList()
    pendingMap.value = emptyMap()
    isScrolling.value = false
    animationJob.value?.stop()
    settleJob.value?.stop()
    pendingJob.value = null
}
