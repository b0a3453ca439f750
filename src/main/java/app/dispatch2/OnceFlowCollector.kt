/*
 * Forwards NotificationItemPayload.START to the wrapped collector on the first positive Int. The
 * shared BooleanRef blocks later forwards, and zero or negative values are ignored.
 */
package app.dispatch2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class OnceFlowCollector(
    val `$emitted`: Ref.BooleanRef,
    val `$this_onceIfRunning`: FlowCollector<*>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value <= 0) return
        if (this.`$emitted`.element) return
        this.`$emitted`.element = true
        (this.`$this_onceIfRunning` as FlowCollector<Any?>).emit(NotificationItemPayload.START)
    }
}
