/*
 * Waits until the deeplink and UI states both hold values, then forwards every deeplink event from
 * the DeeplinkHandler to a DeeplinkEventCollector. The lambda does no state handling of its own.
 * It hands the view model, analytics objects, callback and all the Compose states to the
 * collector, which decides what each event changes. It is written as a coroutine body, so it runs
 * until its scope is cancelled or the deeplink flow completes.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.mandir.DeeplinkObserver
import source.AnalyticsSource
import mandir.GodViewModel
import app.scope.d0_2

/**
 * Holds the full set of states and helpers the collector needs; most are passed on unchanged, and
 * only deeplinkState and uiState are read here.
 */
class ObserverCollectLambda(
    val viewModel: GodViewModel,
    val navigator: DeeplinkHandler,
    val deeplinkState: MutableState<Any?>,
    val uiState: MutableState<Any?>,
    val repository: MandirAnalytics,
    val analyticsSource: AnalyticsSource,
    val scope: CoroutineScope,
    val entryPoint: String,
    val isEnabled: Boolean,
    val pendingState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val countState: State<Any?>,
    val errorState: MutableState<Any?>,
    val selectedState: MutableState<Any?>,
    val dataState: MutableState<Any?>,
    val cursor: State<Any?>,
    val cursorAlt: State<Any?>,
    val headerState: MutableState<Any?>,
    val filterState: MutableState<Any?>,
    val sortState: MutableState<Any?>,
    val pageState: State<Any?>,
    val gridState: MutableState<Any?>,
    val tabState: MutableState<Any?>,
    val footerState: MutableState<Any?>,
    val sheetState: MutableState<Any?>,
    val onResult: (Any?) -> Unit,
    val configHolder: d0_2,
    val requestId: Int,
    val extraState: MutableState<Any?>,
    val extraHandler: DeeplinkObserver,
) : suspend (CoroutineScope) -> Unit {
    /**
     * If both states are already non-null, first returns at once; otherwise the coroutine suspends
     * until a snapshot change makes them both non-null.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val message = "OBSERVER | started | vmHash=" + viewModel.hashCode()
        // Wait until both states hold a value before observing deeplinks
        snapshotFlow { deeplinkState.value != null && uiState.value != null }.first { it }
        // collect suspends for as long as the flow keeps emitting. The same collector instance
        // receives every event, so any state it keeps carries over from one event to the next.
        navigator.deeplinkEvents.collect(
            DeeplinkEventCollector(
                requestId, navigator, repository, entryPoint, onResult, scope, analyticsSource,
                extraHandler, deeplinkState, uiState, pendingState, loadingState, errorState,
                selectedState, dataState, headerState, filterState, sortState, gridState, tabState,
                footerState, sheetState, extraState, countState, cursor, cursorAlt, pageState,
                configHolder, viewModel, isEnabled,
            ),
        )
    }
}
