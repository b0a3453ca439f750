/*
 * Sends two analytics events for a filter screen: a profile impression that fires once, and a
 * filter click. The impression is guarded by a caller-owned MutableState flag. The click is taken
 * from a pending-click state and is sent only while the selected filter id still matches it. Both
 * events carry the isListVisible and isFiltered values fixed at construction.
 */
package app.status

import analytics2.DeferredActionLambda
import analytics2.ScreenTracker
import analytics2.WidgetInteractionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget

class FilterTrackingJob(
    private val analyticsTracker: ScreenTracker,
    private val isListVisible: Boolean,
    private val isFiltered: Boolean
) {
    suspend fun trackImpression(
        impressionState: MutableState<Boolean>,
        analyticsTab: String,
        selectedTabState: String,
        updatedTabsState: String
    ) {
        // The flag is set before tracking, so a later call with the same state object sees true
        // and sends nothing.
        if (!impressionState.value) {
            impressionState.value = true
            analyticsTracker.track(
                Widget = Widget.PROFILE,
                Action = Action.IMPRESSION,
                event = DeferredActionLambda(
                    analyticsTracker = analyticsTracker,
                    analyticsTab = analyticsTab,
                    selectedTabState = selectedTabState,
                    updatedTabsState = updatedTabsState,
                    isListVisible = isListVisible,
                    isFiltered = isFiltered
                )
            )
        }
    }

    suspend fun trackClick(
        pendingClickState: MutableState<PendingFilterClick?>,
        selectedFilterIdState: MutableState<String>,
        updatedTabsState: List<String>,
        selectedTabState: State<Map<String, Int>>
    ) {
        val pending = pendingClickState.value ?: return
        // If the selection moved to another filter, the pending click is kept rather than cleared,
        // so it can still be sent once that filter id is selected again.
        if (selectedFilterIdState.value != pending.filterId) return
        // A filter id missing from the map falls back to the tab count, so with 3 tabs and no
        // entry the reported index is 3.
        val index = selectedTabState.value[pending.filterId] ?: updatedTabsState.size
        analyticsTracker.track(
            Widget = Widget.FILTER,
            Action = Action.CLICK,
            event = WidgetInteractionEvent(
                analyticsTracker = analyticsTracker,
                element = pending.name,
                index = pending.position,
                CategoryIndex = index,
                isListVisible = isListVisible,
                isFiltered = isFiltered,
                category = pending.filterId
            )
        )
        // Cleared only after tracking, so each pending click is reported at most once.
        pendingClickState.value = null
    }
}
