/*
 * Builds one settle collector per call and feeds it the pager's settled values, so each run starts
 * with its own baseline. A new `BooleanRef` starts at false, which makes the first usable page of
 * this collection a baseline. The snapshot flow reads a `Pair<Int, Boolean>` from
 * `PresenterValueSupplier`, and `distinctUntilChanged` passes on only values that differ from the
 * previous one. `collect` suspends this coroutine for as long as the flow keeps emitting.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import app.compose4.ComposeUtils
import app.compose4.IntStateHolder
import androidx.compose.runtime.MutableState as MutableState2
import app.dispatch2.FlowKt
import app.scope.AnimatedSlider
import app.status.PresenterValueSupplier
import kotlin.jvm.internal.Ref
import mandir.TaskGodViewModel

/**
 * Coroutine body for the god-selector settle collector. Collects the pager's settled pages
 * into a [GodSettleCollector].
 */
suspend fun settleCollectCoroutine(
    pagerState: AnimatedSlider,
    gods: MutableState2,
    progTarget: MutableState2,
    viewModel: TaskGodViewModel,
    selectedGod: MutableState2,
    tabOrigin: MutableState2,
    analytics: MandirAnalytics,
    pendingPageTarget: MutableState2,
    collectedSettle: IntStateHolder,
    currentPageState: IntStateHolder
) {
    val settledInitial = Ref.BooleanRef()
    val settleFlow = FlowKt.distinctUntilChanged(ComposeUtils.snapshotFlow(PresenterValueSupplier(pagerState, 5)))
    val settleCollector =
        GodSettleCollector(
            gods,
            progTarget,
            viewModel,
            pagerState,
            selectedGod,
            tabOrigin,
            settledInitial,
            analytics,
            pendingPageTarget,
            collectedSettle,
            currentPageState,
        )
    settleFlow.collect(settleCollector)
}
