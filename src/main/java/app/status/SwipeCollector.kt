/*
 * Turns index changes into card swipe events. An emitted index equal to the stored one is ignored.
 * Otherwise the stored index is updated and a direction is chosen: "up" if the index grew, "down"
 * if it shrank. An event is sent only while the shared ids ref holds a value.
 */
package app.status

import analytics2.ScreenTracker
import analytics2.WidgetInteractionEvent
import androidx.compose.runtime.MutableState
import app.inapp.support.CommonHelpers
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class SwipeCollector(
    private val existingIdsRef: Ref.ObjectRef<List<String>?>,
    private val analyticsTracker: ScreenTracker,
    private val selectedStoryIdState: MutableState<String>,
    private val isFilteredState: MutableState<Boolean>,
    private val isListVisibleState: MutableState<Boolean>,
    private val currentIndexState: MutableState<Int>,
    private val listState: r2.y0_2
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == currentIndexState.value) return
        // For example, with a stored index of 2, an emitted 3 gives "up" and an emitted 1 gives
        // "down".
        val validIds = if (value > currentIndexState.value) "up" else "down"
        // The stored index is updated even when no event follows, so the direction is always
        // measured from the latest index.
        currentIndexState.value = value
        // Only the first swipe after the ids were set is reported
        if (existingIdsRef.element == null) return
        existingIdsRef.element = null
        val listIntState = listState as r2.f1_2
        CommonHelpers.advance(listIntState, 1)
        val selectedStoryId = selectedStoryIdState.value
        // This is read after advance, so the reported index reflects the advanced list state.
        val selectedIndex = listIntState.h()
        val isFiltered = isFilteredState.value
        val isListVisible = isListVisibleState.value
        // categoryId is value + 1, so index 0 is reported as 1.
        analyticsTracker.track(
            Widget = Widget.CARD,
            Action = Action.SWIPE,
            event = WidgetInteractionEvent(
                analyticsTracker = analyticsTracker,
                categoryId = value + 1,
                element = selectedStoryId,
                index = validIds,
                CategoryIndex = selectedIndex,
                isListVisible = isListVisible,
                isFiltered = isFiltered
            )
        )
    }
}
