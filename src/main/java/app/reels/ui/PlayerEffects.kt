package app.reels.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.player2.PlayerController
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Grace period before the item is reported as settled. */
val startDelayMs: Duration = 150.milliseconds

/** Sampling interval for playback progress. */
val pollIntervalMs: Duration = 100.milliseconds

/**
 * Attach three [LaunchedEffect]s: settle, pause gate and mute gate.
 */
@Composable
fun observePlayback(
    player: PlayerController,
    isActive: Boolean,
    allowed: Boolean,
    isUserPaused: () -> Boolean,
    onSettled: () -> Unit,
) {
    // Read as state, so a lifecycle change recomposes and restarts the pause effect below.
    val isResumed = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState().value
        .isAtLeast(Lifecycle.State.RESUMED)

    // Leaving the active state or swapping the player cancels the pending delay, so onSettled
    // fires only after 150 ms of continuous activity.
    LaunchedEffect(player, isActive) {
        if (isActive) {
            delay(startDelayMs)
            onSettled()
        }
    }
    // Keep the player paused while the item is inactive, the screen is not resumed or the user paused it.
    LaunchedEffect(player, isActive, isResumed) {
        // This effect only pauses and never resumes playback; starting play is handled elsewhere.
        if (!isActive || !isResumed || isUserPaused()) player.pause()
    }
    LaunchedEffect(allowed, player) {
        // Sound is on only while allowed is true.
        player.setMuted(!allowed)
    }
}
