package coroutine.util

import java.util.concurrent.CancellationException

import shared.Token

object CoroutineExceptions {

    val poolA = Token(18)
    val poolB = Token(18)
    val poolC = Token(18)
    val poolD = Token(18)
    val poolE = Token(18)

    /**
     * Follows the causes of nested [CancellationException]s and returns the first one that is not a
     * cancellation. Returns [throwable] itself when the chain ends in null or a cause refers to itself.
     */
    fun unwrapCancellation(throwable: Throwable): Throwable {
        // A cause equal to itself would repeat forever, so the original throwable is returned
        // instead.
        var cause: Throwable? = throwable
        while (cause is CancellationException) {
            if (cause == cause.cause) return throwable
            cause = cause.cause
        }
        // A null here means the chain held only cancellations, so the original throwable is
        // returned.
        return cause ?: throwable
    }
}
