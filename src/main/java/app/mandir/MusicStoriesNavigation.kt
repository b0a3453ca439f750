/*
 * Pauses the player before moving to stories when it is playing and sets resumeOnReturn to true;
 * the action id is then passed unchanged to onNavigate.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController

class MusicStoriesNavigation(
    private val player: PlaybackController,
    private val onNavigate: (String) -> Unit,
    private val resumeOnReturn: MutableState<Boolean>,
    private val branch: Int
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val currentState =
            player.state.value
        val message = "Navigating to stories | wasPlaying=" + currentState.isPlaying + " | actionId=" + p1
        if (currentState.isPlaying) {
            // Remember to resume playback when coming back
            resumeOnReturn.value = true
            player.pause()
        }
        // Navigation runs in both cases, after any pause.
        onNavigate.invoke(p1)
    }
}
