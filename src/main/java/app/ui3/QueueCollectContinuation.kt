/*
 * Records the first visible index of `queueState` in a shared `IntRef`, then collects changes of a
 * snapshot flow built from that list state, skipping repeated values. Each new value goes to a
 * `QueueIndexCollector` that shares the same ref and also receives the songs, scope and second
 * list state. `collect` suspends until the calling coroutine is cancelled.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import lists.ListStateLambda

class QueueCollectContinuation(
    private val queueState: LazyListState,
    private val songs: List<*>,
    private val scope: CoroutineScope,
    private val indexState: LazyListState
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(p1: CoroutineScope) {
        val firstIndex = Ref.IntRef()
        firstIndex.element = this.queueState.firstVisibleItemIndex
        val queueFlow = snapshotFlow(ListStateLambda(this.queueState, 7)).distinctUntilChanged()
        val collector = QueueIndexCollector(this.songs, firstIndex, this.scope, this.indexState)
        queueFlow.collect(collector)
    }
}
