/*
 * Runs three watchers that share one ids ref. CollectCountJob and StatusObserver are launched in
 * scope, and then run itself collects PresenterValueSupplier kind 0 values into SwipeCollector.
 */
package app.status

import analytics2.ScreenTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.scope.AnimatedSlider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class StatusSyncJob(
    private val scope: CoroutineScope,
    private val viewModel: AnimatedSlider,
    private val analyticsTracker: ScreenTracker,
    private val selectedStoryIdState: MutableState<String>,
    private val isFilteredState: MutableState<Boolean>,
    private val isListVisibleState: MutableState<Boolean>,
    private val currentIndexState: MutableState<Int>,
    private val listState: r2.y0_2
) {
    suspend fun run() {
    // A new holder is made on each run, and its element starts as null. The other jobs fill it and
    // SwipeCollector clears it.
    val existingIdsRef = Ref.ObjectRef<List<String>?>()
        val shouldSync = scope
        // launch returns at once, so run goes on to its own collect. The launched jobs live in
        // scope, not in this call.
        shouldSync.launch {
            CollectCountJob(viewModel, existingIdsRef).run()
        }
        val isDragging = scope
        isDragging.launch {
            StatusObserver(viewModel, existingIdsRef).run()
        }
        // Collecting a snapshotFlow does not end by itself, so run suspends here until it is
        // cancelled.
        val trackPendingTrigger = snapshotFlow(PresenterValueSupplier(kind = 0, host = viewModel))
        trackPendingTrigger.collect(SwipeCollector(
            existingIdsRef = existingIdsRef,
            analyticsTracker = analyticsTracker,
            selectedStoryIdState = selectedStoryIdState,
            isFilteredState = isFilteredState,
            isListVisibleState = isListVisibleState,
            currentIndexState = currentIndexState,
            listState = listState
        ))
    }
}
