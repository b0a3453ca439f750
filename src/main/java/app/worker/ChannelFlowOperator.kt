/*
 * Adapts an upstream flow into a ChannelFlow whose subclasses supply the per-value logic in
 * flowCollect. When no buffer was requested, collection skips the channel: it runs flowCollect
 * directly if the context is unchanged, or swaps context without dispatching if the dispatcher
 * matches. Every other case goes through the parent's channel producer.
 */
package app.worker

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val currentContext = coroutineContext
            val newContext = currentContext.newCoroutineContext(context)
            if (newContext == currentContext) {
                return flowCollect(collector)
            }
            // Same dispatcher with other elements changed, so the thread is kept and only the
            // context is swapped.
            if (newContext[ContinuationInterceptor] == currentContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        super.collect(collector)
    }

    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // Values keep being emitted in the caller's context unless the collector does not depend on it
        val originalContextCollector =
            if (collector !is CancelPopupContent && collector !is NopCollector) UndispatchedContextCollector(collector, coroutineContext) else collector
        // threadContextElements are installed for the new context while flowCollect runs and
        // restored afterwards.
        return withContextUndispatched(newContext, originalContextCollector, threadContextElements(newContext)) { flowCollect(it) }
    }

    /**
     * In channel mode each value from flowCollect is sent through the producer scope wrapped in
     * CancelPopupContent.
     */
    final override suspend fun collectTo(send: ProducerScope<T>) = flowCollect(CancelPopupContent(send))
    override fun toString(): String = "$flow -> ${super.toString()}"
}
