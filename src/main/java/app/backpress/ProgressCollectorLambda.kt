/*
 * A three-argument callback that sets a shared Ref.BooleanRef to true when it runs.
 * ProgressSuspendLambda attaches it to the progress flow and later reads the flag.
 */
package app.backpress

import app.state5.h
import functions.ActionCallback
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class ProgressCollectorLambda(
    val collected: Ref.BooleanRef,
    completion: Continuation<Any?>?,
) : h(3, completion), ActionCallback {
    override fun invoke(
        collector: Any?,
        cause: Any?,
        continuation: Any?,
    ): Any? {
        // Each call builds a fresh instance around the same flag and runs its body at once, so the
        // flag is set without suspending.
        return ProgressCollectorLambda(collected, continuation as Continuation<Any?>?).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        gb0.c_2.N(result)

        // Marks the progress flow as collected once it completes
        this.collected.element = true
        return Unit
    }
}
