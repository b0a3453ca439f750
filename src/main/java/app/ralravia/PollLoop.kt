/*
 * Polls until the coroutine is cancelled, sleeping the shared delay before each call and storing
 * any returned interval.
 */
package app.ralravia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

// onPoll may return the next delay in seconds; the delay never drops below POLL_INTERVAL.
internal suspend fun CoroutineScope.pollLoop(
    started: Ref.BooleanRef,
    onPoll: suspend () -> Int?,
    pollDelayMs: Ref.LongRef
) {
    // On a restart, poll right away instead of waiting a full delay; a null result keeps the
    // previous delay.
    if (started.element) {
        onPoll()?.let { seconds ->
            pollDelayMs.element = maxOf(seconds.seconds, PollingEffects.POLL_INTERVAL).inWholeMilliseconds
        }
    }
    // Set before looping so every later run of this function counts as a restart.
    started.element = true
    while (isActive) {
        delay(pollDelayMs.element)
        val seconds = onPoll()
        if (seconds != null) {
            // For example, returning 0 gives max(0 s, 1 s), so the delay becomes 1000 ms.
            pollDelayMs.element = maxOf(seconds.seconds, PollingEffects.POLL_INTERVAL).inWholeMilliseconds
        }
    }
}
