/*
 * Keeps a player's play-when-ready flag and an ElapsedTimer in step with isPlaying and with the
 * host lifecycle. Two effects rerun whenever isPlaying or player changes. A lifecycle observer
 * pauses the player on ON_PAUSE and resumes it on ON_RESUME only if the latest isPlaying is true.
 */
package app.reels.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.time.Duration.Companion.milliseconds
import app.timer.ElapsedTimer
import app.timer.ReelsAnalytics
import app.player2.PlayerController

object PlayerAnalytics {
    val debounceDelay = 250.milliseconds

    @Composable
    fun observePlayer(
        view: ElapsedTimer,
        analytics: ReelsAnalytics,
        player: PlayerController,
        isPlaying: Boolean
    ) {
        LaunchedEffect(isPlaying, player) {
            view.playHoldId = isPlaying
            player.setPlayWhenReady(isPlaying)
        }

        // When playback stops, this also resets the timer and sets play-when-ready to false.
        LaunchedEffect(isPlaying, player) {
            if (!isPlaying) {
                view.reset()
                player.setPlayWhenReady(false)
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // The observer is registered once per lifecycleOwner, so it reads these updated states to
        // see the latest isPlaying and player without being added again.
        val currentIsPlaying by rememberUpdatedState(isPlaying)
        val currentPlayer by rememberUpdatedState(player)

        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        currentPlayer.setPlayWhenReady(false)
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        if (currentIsPlaying) {
                            currentPlayer.setPlayWhenReady(true)
                        }
                    }

                    else -> { /* Ignore other events */
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer on disposal or owner change stops an old observer from driving
            // the player.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
