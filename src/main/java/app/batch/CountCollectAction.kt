/*
 * Watches a pager's current page through a snapshot flow and reports page changes to an
 * ActionCallback. invokeSuspend puts the current page into an IntRef and removes repeated
 * emissions with distinctUntilChanged. DistinctCollector then drops values equal to that IntRef
 * before PageChangeCollector receives them.
 */
package app.batch

import app.compose4.ComposeUtils
import app.mandir2.LazyValueSupplier
import app.puja.common.PujaUiUtils
import androidx.compose.foundation.pager.PagerState
import functions.ActionCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class CountCollectAction(
    val source: PagerState,
    val collector: ActionCallback,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>?, Any?> {
    var label = 0

    public override fun invokeSuspend(result: Any?): Any? {
        PujaUiUtils.throwIfFailed(result)
        // This runs before collecting starts, so the page showing at the start is not reported.
        // With page 2 at the start, emissions 2, 2, 3 forward only 3.
        val previousValue = Ref.IntRef().apply { element = source.currentPage }
        val flow = ComposeUtils.snapshotFlow(LazyValueSupplier(source, 5)).distinctUntilChanged()
        // Both DistinctCollector and PageChangeCollector receive the same IntRef instance, so they
        // share one baseline.
        flow.collect(DistinctCollector(0, PageChangeCollector(previousValue, collector), previousValue))
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return CountCollectAction(source, collector, completion as Continuation<Any?>)
    }

    public override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as CountCollectAction).invokeSuspend(Unit)
    }
}
