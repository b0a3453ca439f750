/*
 * Turns each page index emitted for the darshan pager into a saved avatar position, an update to a
 * per-god page map and a swipe analytics event. The mode picks the view model type: 0 casts to
 * TaskGodViewModel and any other value casts to GodViewModel, and both branches then run the same
 * steps. The Compose states passed in are shared with the caller. lastPageState holds the previous
 * page and sets the swipe direction, currentPageState counts swipes, and pendingPage holds a page
 * to skip while it stays set. If a deeplink landing is pending for the selected god, or the
 * emitted page equals pendingPage, only lastPageState is updated.
 */
package app.mandir

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import analytics.mandir.MandirAnalytics
import kotlinx.coroutines.flow.FlowCollector
import oa.DarshanList
import mandir.network.response.God
import mandir.GodViewModel
import mandir.Pending
import mandir.TaskGodViewModel

/**
 * The runtime type of viewModel must match the mode, or the cast in emit throws ClassCastException
 * on the first emission.
 */
internal class AvatarPositionCollector(
    private val viewModel: ViewModel,
    private val itemCounter: DarshanList,
    private val analyticsTracker: MandirAnalytics,
    private val screenSource: Int,
    private val selectedGod: MutableState<God?>,
    private val pendingPage: MutableState<Int?>,
    private val lastPageState: MutableIntState,
    private val pagePositions: MutableState<Map<String, Int>>,
    private val currentPageState: MutableIntState,
    private val trackedIds: MutableState<Set<String>>,
    private val mode: Int,
) : FlowCollector<Int> {
    /**
     * Runs once per emitted page index, so the cast and every state read happen again on each
     * emission.
     */
    override suspend fun emit(value: Int) {
        when (mode) {
            0 -> {
                val tPage = value
                val vm = viewModel as TaskGodViewModel
                val godId = selectedGod.value?.id
                // as? gives null when the state is not Pending, which makes isDeeplinkPending
                // false.
                val pending = vm.selectedDarshanState.value as? Pending
                // A deeplink avatar landing is still pending for the selected god
                val isDeeplinkPending = pending?.takeIf { it.godId == godId } != null
                if (!isDeeplinkPending) {
                    val pendingValue = pendingPage.value
                    // A page equal to pendingPage falls through without clearing it, so that page
                    // keeps being skipped until a different page arrives.
                    if (pendingValue == null || tPage != pendingValue) {
                        pendingPage.value = null
                        if (godId != null) {
                            // Builds a new map so the MutableState sees a changed value; an
                            // existing godId entry is replaced by the new page.
                            pagePositions.value = pagePositions.value + (godId to tPage)
                            // The position is stored in the per-god map even when the list is
                            // empty, but it is saved through the view model only when the list has
                            // items.
                            if (itemCounter.itemCount > 0) {
                                vm.saveAvatarPosition(
                                    godId,
                                    tPage,
                                )
                            }
                        }
                        // Only a real page change counts as a swipe. For example, with lastPage 2
                        // and tPage 3 the counter goes up by one and the direction is "down".
                        if (tPage != lastPageState.intValue) {
                            currentPageState.intValue = currentPageState.intValue + 1
                            val direction =
                                if (tPage > lastPageState.intValue) {
                                    "down"
                                } else {
                                    "up"
                                }
                            val god = selectedGod.value
                            // Integer percentage of the list reached. Page 4 of 10 gives 50, and
                            // page 2 of 7 gives 300/7 = 42. coerceAtLeast(1) avoids dividing by
                            // zero when the list is empty.
                            val progress = (tPage + 1) * 100 / itemCounter.itemCount.coerceAtLeast(1)
                            // A null god sends empty strings for name and id, and falls back to
                            // "Default" and "default" for the last pair. A blank name also gets
                            // "Default".
                            analyticsTracker.trackDarshanSwipe(
                                god?.name ?: "",
                                god?.id ?: "",
                                screenSource,
                                direction,
                                currentPageState.intValue,
                                progress.toString(),
                                god?.name?.takeIf { it.isNotBlank() } ?: "Default",
                                god?.id ?: "default",
                                trackedIds.value,
                            )
                            // Updated after the event is sent, so the direction above is compared
                            // with the previous page.
                            lastPageState.intValue = tPage
                        }
                        // Returning here keeps the fall-through line below for skipped pages only.
                        return
                    }
                }
                // Skip save and swipe tracking, only remember the page
                lastPageState.intValue = tPage
            }
            else -> {
                val tPage = value
                // Same steps as the mode 0 branch, run against GodViewModel.
                val vm = viewModel as GodViewModel
                val godId = selectedGod.value?.id
                val pending = vm.selectedDarshanState.value as? Pending
                // A deeplink avatar landing is still pending for the selected god
                val isDeeplinkPending = pending?.takeIf { it.godId == godId } != null
                if (!isDeeplinkPending) {
                    val pendingValue = pendingPage.value
                    if (pendingValue == null || tPage != pendingValue) {
                        pendingPage.value = null
                        if (godId != null) {
                            pagePositions.value = pagePositions.value + (godId to tPage)
                            if (itemCounter.itemCount > 0) {
                                vm.saveAvatarPosition(
                                    godId,
                                    tPage,
                                )
                            }
                        }
                        if (tPage != lastPageState.intValue) {
                            currentPageState.intValue = currentPageState.intValue + 1
                            val direction =
                                if (tPage > lastPageState.intValue) {
                                    "down"
                                } else {
                                    "up"
                                }
                            val god = selectedGod.value
                            val progress = (tPage + 1) * 100 / itemCounter.itemCount.coerceAtLeast(1)
                            analyticsTracker.trackDarshanSwipe(
                                god?.name ?: "",
                                god?.id ?: "",
                                screenSource,
                                direction,
                                currentPageState.intValue,
                                progress.toString(),
                                god?.name?.takeIf { it.isNotBlank() } ?: "Default",
                                god?.id ?: "default",
                                trackedIds.value,
                            )
                            lastPageState.intValue = tPage
                        }
                        return
                    }
                }
                // Skip save and swipe tracking, only remember the page
                lastPageState.intValue = tPage
            }
        }
    }
}
