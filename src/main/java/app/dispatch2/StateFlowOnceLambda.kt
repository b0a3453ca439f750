/*
 * Collects the Int StateFlow through OnceFlowCollector, so the given collector receives START at
 * most once, on the first positive value.
 */
package app.dispatch2

import app.core.ForcedFailure
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.internal.Ref

class StateFlowOnceLambda(
    val `$this_onceIfRunning`: StateFlow<Int>
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val ref = Ref.BooleanRef()
        `$this_onceIfRunning`.collect(OnceFlowCollector(ref, collector))
        // Reached only if collect returns normally, and then it always fails with
        // ForcedFailure(0).
        throw ForcedFailure(0)
    }
}
