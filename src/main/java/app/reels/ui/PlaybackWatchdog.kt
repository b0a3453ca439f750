package app.reels.ui

import androidx.compose.runtime.MutableState
import app.reels.model.PlaybackGate
import app.player2.PlayerController
import kotlinx.coroutines.delay

/**
 * Sets [timedOut] once [player] has been playing for [thresholdMs] in total, sampled every
 * [pollIntervalMs]. Does nothing unless [playbackEnabled] and [gate] is open.
 */
internal class PlaybackWatchdog(
    private val playbackEnabled: Boolean,
    private val gate: PlaybackGate,
    private val thresholdMs: Long,
    private val player: PlayerController,
    private val timedOut: MutableState<Boolean>,
) {
    /**
     * Counts only the intervals in which the player is playing, so paused time never adds to the
     * total.
     */
    suspend fun run() {
        // Returns without setting timedOut when playback is disabled or the gate is closed.
        if (!playbackEnabled || !gate.isOpen()) return

        var elapsed = 0L
        // Time is counted in 100 ms steps, so a 250 ms threshold fires after 300 ms of play.
        while (elapsed < thresholdMs) {
            delay(pollIntervalMs)
            if (player.isPlaying().value) elapsed += pollIntervalMs.inWholeMilliseconds
        }
        timedOut.value = true
    }
}
