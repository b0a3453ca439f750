/*
 * A coroutine body that first suspends until a snapshot-based readiness check over dialogState and
 * navigator passes. Only then does it collect the deeplink handler's event stream, handing every
 * event to a single TaskDeeplinkCollector. The class itself carries the many states and services
 * that collector needs, and it reads only the view model's hash, for a message string. Because of
 * this order, deeplink events sent before readiness are not collected by this body.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.flow6.MusicRemoteSource
import app.flows.ReadyPredicate
import mandir.TaskGodViewModel
import app.music.player.PlaybackController
import app.scope.AnimatedSlider
import app.state.SnapshotSource
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class TaskDeeplinkObserver(
    private val viewModel: TaskGodViewModel,
    private val navController: DeeplinkHandler,
    private val dialogState: MutableState<Boolean>,
    private val navigator: MutableState<Any?>,
    private val tracker: MandirAnalytics,
    private val player: PlaybackController,
    private val scope: CoroutineScope,
    private val taskId: String,
    private val enabled: Boolean,
    private val deeplinkState: MutableState<String?>,
    private val pendingDeeplink: MutableState<String?>,
    private val repository: State<Any?>,
    private val resumePoint: MutableState<String?>,
    private val sessionState: MutableState<Int>,
    private val errorState: MutableState<Any?>,
    private val loadState: State<Any?>,
    private val listState: State<Any?>,
    private val countState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val cachedItem: MutableState<Any?>,
    private val position: State<Int>,
    private val fallbackState: MutableState<String?>,
    private val bannerState: MutableState<Any?>,
    private val sheetState: MutableState<Int>,
    private val counterState: MutableState<Any?>,
    private val transform: Function1<Any?, Unit>,
    private val visibleState: MutableState<Int>,
    private val enabledState: MutableState<Int>,
    private val focusState: MutableState<String?>,
    private val sliderState: AnimatedSlider,
    private val index: Int,
    private val selectionState: MutableState<Any?>,
    private val source: MusicRemoteSource
) : suspend (CoroutineScope) -> Unit {
    // The scope argument is unused; the call returns only when the event stream completes, and
    // cancelling the calling coroutine stops both waits.
    override suspend fun invoke(p1: CoroutineScope) {
        val message = "OBSERVER | started | vmHash=" + viewModel.hashCode()
        // Waits for the first matching snapshot of the two states, then handles deeplink events
        snapshotFlow(SnapshotSource(dialogState, navigator, 4)).first(ReadyPredicate(2, 11, null))
        // One collector instance is built here and receives every event, so it is shared state for
        // the whole collection; its long argument list must match the collector's constructor
        // order.
        navController.deeplinkEvents.collect(
            TaskDeeplinkCollector(
                index, navController, tracker, taskId, transform, scope, player, source,
                dialogState, navigator, deeplinkState, pendingDeeplink, resumePoint, sessionState, errorState,
                countState, resultState, cachedItem, fallbackState, bannerState, sheetState, counterState,
                visibleState, enabledState, focusState, selectionState,
                repository, loadState, listState, position, sliderState, viewModel, enabled
            )
        )
    }
}
