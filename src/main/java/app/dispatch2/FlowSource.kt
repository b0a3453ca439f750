/*
 * Adapts an upstream CallbackFlow, using kind to choose how mapper is applied. Kind 0 runs mapper
 * once on a ContextHolder, then collects upstream directly. Kinds 1 and above hand upstream a
 * wrapping collector (Brush or ChoiceItemPayload) that carries both mapper and the downstream
 * collector.
 */
package app.dispatch2

import app.worker.ContextHolder
import app.worker.WorkerAbort
import app.coroutine2.CoroutineLauncher
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class FlowSource(
    val upstream: CallbackFlow,
    val mapper: suspend (Any?) -> Any?,
    val kind: Int
) : CallbackFlow {

    constructor(upstream: CallbackFlow, mapper: suspend (Any?) -> Any?) : this(upstream, mapper, 0)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val holder = ContextHolder(collector, coroutineContext)
                // releaseIntercepted runs on both the failing and the normal path, so the holder
                // is released before the error propagates or before upstream collection begins.
                try { mapper.invoke(holder) } catch (e: Throwable) { holder.releaseIntercepted(); throw e }
                holder.releaseIntercepted()
                upstream.collect(collector)
            }
            1 -> {
                val ref = Ref.BooleanRef()
                upstream.collect(Brush(ref, collector, mapper))
            }
            2 -> {
                val wrapper = ChoiceItemPayload(mapper, collector)
                // A WorkerAbort whose owner is this wrapper ends collection quietly, after an
                // active check on the context. Aborts owned by anything else are rethrown.
                try { upstream.collect(wrapper) } catch (abort: WorkerAbort) { if (abort.owner !== wrapper) throw abort; CoroutineLauncher.ensureActive(coroutineContext) }
            }
            else -> {
                upstream.collect(ChoiceItemPayload(collector, mapper))
            }
        }
    }
}
