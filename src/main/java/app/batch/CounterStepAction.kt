/*
 * Drives a pager from a coroutine according to mode. It either steps back one page, steps forward
 * one page, or follows a snapshot flow of the pager. The current page is read from
 * scrollPosition.currentPageState, which must be an ActionState. The scroll itself is handed to
 * AnimatedSlider.animateScrollToPage, with this coroutine passed as the continuation.
 */
package app.batch

import app.compose4.ActionState
import app.compose4.ComposeUtils
import app.dispatch2.MappingCollector
import app.dispatch2.SwitchingCollector
import app.mandir2.LazyValueSupplier
import app.puja.common.PujaUiUtils
import app.scope.AnimatedSlider
import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class CounterStepAction(
    val owner: PagerState,
    continuation: Continuation<Any?>?,
    val mode: Int,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>?, Any?> {
    var label = 0

    public override fun invokeSuspend(result: Any?): Any? {
        PujaUiUtils.throwIfFailed(result)
        when (mode) {
            0, 3 -> {
                // Modes 0 and 3 go back one page, so with current page 4 the target is 3.
                val page = (owner.scrollPosition.currentPageState as ActionState).intValue() - 1
                AnimatedSlider.animateScrollToPage(owner, page, null, this, 6)
            }

            2 -> {
                val pagerState = owner
                val flow = ComposeUtils.snapshotFlow(
                    LazyValueSupplier(pagerState, 6),
                )
                // collect suspends this coroutine for as long as the flow emits. Each value passes
                // through MappingCollector to SwitchingCollector.
                flow.collect(
                    MappingCollector(
                        SwitchingCollector(pagerState, 18),
                        22,
                    ),
                )
            }

            else -> {
                // Every mode other than 0, 2 and 3 goes forward one page, so page 4 targets 5.
                val page = (owner.scrollPosition.currentPageState as ActionState).intValue() + 1
                AnimatedSlider.animateScrollToPage(owner, page, null, this, 6)
            }
        }
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return CounterStepAction(owner, completion as Continuation<Any?>, mode)
    }

    public override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as CounterStepAction).invokeSuspend(Unit)
    }
}
