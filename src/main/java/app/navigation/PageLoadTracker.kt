/*
 * Starts playback of a track list on a player controller, resuming at a clamped index and
 * position. It then hands the controller to the playback context and launches a sync coroutine in
 * the context's scope. An empty list instead stops the player and resets the playback state.
 */
package app.navigation

import androidx.room.p0_2
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController
import app.music.player.TrackRecord
import kotlinx.coroutines.launch
import media.PlayerController

class PageLoadTracker(
    private val payload: List<TrackRecord>,
    private val context: PlaybackController,
    private val scrollDepth: Int,
    private val timeSpentSec: Long,
) :
    (PlayerController) -> Unit {
    override fun invoke(controller: PlayerController) {
        if (payload.isEmpty()) {
            context.playbackJob?.cancel()
            controller.stop()
            context.playbackState.value = MusicPlaybackState()
            return
        }

        context.playbackJob?.cancel()

        // The index is clamped into range: scrollDepth 7 with 3 tracks picks index 2, and -1 picks
        // 0.
        val targetIndex = scrollDepth.coerceIn(0, payload.size - 1)
        context.currentIndex = targetIndex

        controller.setMediaItems(
            targetIndex, timeSpentSec, p0_2.O(payload)
        )
        controller.setRepeatMode(2)
        controller.prepare()
        controller.setPlayWhenReady(true)

        context.attach(controller)
        context.playbackJob = context.scope.launch {
            context.syncPlayback(payload, targetIndex, controller)
        }
    }
}
