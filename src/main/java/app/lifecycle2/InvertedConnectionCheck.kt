package app.lifecycle2

import kotlinx.coroutines.Deferred

// Awaits a boolean result: variant 0 yields its negation, any other variant the value itself.
class InvertedConnectionCheck(
    private val variant: Int,
    private val service: Deferred<Boolean>
) {
    /**
     * Suspends until the deferred completes; an exception from it propagates to the caller.
     */
    suspend fun invokeSuspend(): Any? = when (variant) {
        0 -> !service.await()
        else -> service.await()
    }
}
