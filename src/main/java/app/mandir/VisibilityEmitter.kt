package app.mandir

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics8.VideoPlayer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class VisibilityEmitter(
    val owner: LifecycleOwner,
    val videoPlayerService: VideoPlayer,
    val selectedGod: MutableState<Boolean>,
    val ctx: Int
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = refreshWhenVisible(value)

    /**
     * Once playback has stopped, waits briefly and restarts the video from the beginning
     * if the card is still active and the owner is resumed.
     */
    suspend fun refreshWhenVisible(isPlaying: Boolean) {
        // Only a stopped player is restarted; true values are ignored.
        if (isPlaying) return

        val lifecycleOwner = owner

        if (!selectedGod.value) return
        // The card is checked before and after the 150 ms wait, so a deselection during the delay
        // cancels the restart.
        kotlinx.coroutines.delay(150)
        if (!selectedGod.value) return
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        // Skipped if playback resumed on its own during the wait, so the video is not rewound
        // mid-play.
        if (!videoPlayerService.playWhenReadyState.value) {
            videoPlayerService.seekTo(0)
            videoPlayerService.play()
        }
    }
}
