package app.lifecycle2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Waits for the startup read of whether the app-install event was already tracked, and answers
 * true when it was not (the first open of this install). MainApplication runs it in runBlocking.
 */
class StartupResultAwait(
    private val startup: Deferred<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = startup.await() == false
}
