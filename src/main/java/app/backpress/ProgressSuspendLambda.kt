/*
 * Runs the Toggle's handler on a flow of its progress, then checks that the flow was collected, as
 * a hand-written suspend state machine. On the first run it returns at once if the Toggle is
 * disabled. Otherwise it wraps the progress so that ProgressCollectorLambda sets a shared flag,
 * saves the flag, moves to label 1 and calls the handler. If the handler suspends, the later
 * resume enters branch 1 and reloads the flag. Both paths end at the same check.
 */
package app.backpress

import app.state5.h
import app.dispatch2.t_2
import app.dispatch2.w_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ProgressSuspendLambda(
    val collector: Toggle,
    completion: Continuation<Any?>?,
) : h(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Kept in a field so the flag outlives a suspension and can be read in branch 1.
     */
    var collected: Ref.BooleanRef? = null

    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<*> {
        return ProgressSuspendLambda(this.collector, completion as Continuation<Any?>)
    }

    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Any?>,
    ): Any? {
        return (create(scope, continuation) as ProgressSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val collectedRef: Ref.BooleanRef
        when (this.label) {
            0 -> {
                gb0.c_2.N(result)
                val collector = this.collector
                if (!collector.isEnabled()) {
                    return Unit
                }
                collectedRef = Ref.BooleanRef()
                val handler = collector.handler
                // progress must be non-null once the Toggle is enabled, or the !! throws.
                val progress = collector.progress!!
                val collectorLambda = ProgressCollectorLambda(collectedRef, null)
                val progressFlow = w_2(t_2.l(progress), collectorLambda)
                this.collected = collectedRef
                // The label is set before the handler is called, so a resume after suspension
                // lands in branch 1.
                this.label = 1
                if (handler.invoke(progressFlow, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                collectedRef = this.collected!!
                gb0.c_2.N(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Throws IllegalStateException when the handler finished without the wrapped flow ever
        // reaching the collector callback.
        check(collectedRef.element) { "You must collect the progress flow" }
        return Unit
    }
}
