/*
 * Exposes a composable that polls while its lifecycle owner is resumed, with a one-second floor on
 * the interval.
 */
package app.ralravia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object PollingEffects {
    // Lower bound for the delay between two polls.
    val POLL_INTERVAL: Duration = 1.seconds

    @Composable
    fun PollWhileResumed(
        initialDelayMs: Long,
        onPoll: suspend () -> Int?
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // A change in initialDelayMs or the owner restarts the effect with fresh delay and started
        // state; the running effect keeps the onPoll captured at launch.
        LaunchedEffect(initialDelayMs, lifecycleOwner) {
            lifecyclePollEffect(initialDelayMs, lifecycleOwner, onPoll)
        }
    }
}
