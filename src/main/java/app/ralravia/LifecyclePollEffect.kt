/*
 * Runs pollLoop each time the owner reaches RESUMED and cancels it when the lifecycle falls below
 * that state.
 */
package app.ralravia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun lifecyclePollEffect(
    initialDelayMs: Long,
    lifecycleOwner: LifecycleOwner,
    onPoll: suspend () -> Int?
) {
    // The first delay is clamped to at least POLL_INTERVAL, so 300 ms becomes 1000 ms.
    val pollDelayMs = Ref.LongRef().apply {
        element = maxOf(initialDelayMs.milliseconds, PollingEffects.POLL_INTERVAL).inWholeMilliseconds
    }
    // These refs outlive each resumed block, so a later resume keeps the last interval and polls
    // at once.
    val started = Ref.BooleanRef()
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        pollLoop(started, onPoll, pollDelayMs)
    }
}
