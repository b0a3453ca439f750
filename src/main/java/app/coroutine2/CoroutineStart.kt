/*
 * Starts a suspend block that has a receiver, in a way chosen by the enum constant, and reports
 * its outcome to the completion continuation. DEFAULT uses the cancellable start, ATOMIC uses the
 * plain start, and UNDISPATCHED runs the block at once with the completion's thread context
 * installed. LAZY does nothing here, so the start is left to other code.
 */
package app.coroutine2

import app.intrinsics.startCoroutineCancellable
import app.threadcontext.restoreThreadContext
import app.threadcontext.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine

enum class CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    val isLazy: Boolean
        get() = this == LAZY

    fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        when (this) {
            DEFAULT -> block.startCoroutineCancellable(receiver, completion)
            ATOMIC -> block.startCoroutine(receiver, completion)
            UNDISPATCHED -> {
                // runs the block in the current thread until its first suspension
                val value = try {
                    val context = completion.context
                    // Installs the completion's thread context and keeps the previous value; the
                    // finally block restores it even when the block throws.
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, completion)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // A DispatchException is unwrapped, so completion receives its cause rather
                    // than the wrapper.
                    val exception = if (e is DispatchException) e.cause else e
                    completion.resumeWithException(exception)
                    return
                }
                // If the block suspended, it resumes completion on its own later; any other value
                // is the finished result and is delivered at once.
                if (value !== COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    completion.resume(value as T)
                }
            }
            LAZY -> Unit // will start lazily
        }
    }
}
