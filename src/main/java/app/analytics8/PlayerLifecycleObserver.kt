package app.analytics8

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Pune pe pauza player-ul cand ecranul iese din prim-plan si il reporneste la revenire, daca autoPlay e activ.
 */
class PlayerLifecycleObserver(
    val videoPlayer: VideoPlayer,
    val autoPlay: Boolean
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        val playWhenReady = videoPlayer.playWhenReadyState
        when (event) {
            // Pause is issued only when playback was requested, so a player that is already paused
            // gets no extra call.
            Lifecycle.Event.ON_PAUSE -> {
                if (playWhenReady.value) {
                    videoPlayer.pause()
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                // On resume, play is called only if autoPlay is set and the player is not already
                // playing; otherwise the user's paused state is kept.
                if (!playWhenReady.value && autoPlay) {
                    videoPlayer.play()
                    return
                }
            }
            else -> {}
        }
    }
}
