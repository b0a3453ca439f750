package app.mandir

import androidx.compose.runtime.MutableState
import app.music.player.PlaybackController

/**
 * variant is stored but does not change behaviour.
 */
class MusicResumeEffect(private val musicController: PlaybackController, private val musicPaused: MutableState<Boolean>, private val variant: Int) {
    suspend fun invoke() {
        // Resume music that was paused earlier by this screen
        if (this.musicPaused.value) {
            // The flag is cleared before play so a repeated run does not resume twice.
            this.musicPaused.value = false
            this.musicController.play()
        }
    }
}
