/*
 * Holds shared marker values and a helper that runs a suspend function in the caller's frame,
 * without dispatch, under a given coroutine context, swapping that context's thread state in for
 * the call and back out once it returns or first suspends.
 */
package app.worker

import app.threadcontext.CodecTag
import app.threadcontext.ThreadContexts
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public abstract class SharedFlowSupport {

    public companion object {

        /**
         * One zero-length array that can stand for an empty list of continuations to resume.
         */
        @JvmField
        public val EMPTY_RESUMES: Array<Continuation<Unit>?> = arrayOfNulls(0)

        @JvmField
        public val NULL: CodecTag = CodecTag("NULL", 0, false)

        @JvmField
        public val UNINITIALIZED: CodecTag = CodecTag("UNINITIALIZED", 0, false)

        @JvmField
        public val DONE: CodecTag = CodecTag("DONE", 0, false)

        /** Calls [function] with [value] in [context] without dispatching, restoring the thread state afterwards. */
        @JvmStatic
        public suspend fun callUndispatched(
            context: CoroutineContext,
            value: Any?,
            threadState: Any?,
            function: suspend (Any?) -> Any?
        ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldState = ThreadContexts.updateThreadContext(context, threadState)

            try {
                function.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
            } finally {
                // Runs whether the function finished, suspended or threw, so the thread never
                // keeps the swapped-in state after this frame returns.
                ThreadContexts.restoreThreadContext(context, oldState)
            }
        }
    }
}
