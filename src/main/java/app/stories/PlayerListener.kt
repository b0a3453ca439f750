/*
 * Feeds Media3 player events into a story's loading and error state. Buffering and readiness
 * toggle the shared isLoading state and the caller's onLoading callback, readiness also reports
 * the player's duration, and errors clear loading and set hasError.
 */
package app.stories

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlin.jvm.internal.Ref

class PlayerListener(
    private val isReady: Ref.BooleanRef,
    url: String,
    private val onLoading: Function1<Boolean, Unit>,
    private val onDuration: Function1<Long?, Unit>,
    private val player: ExoPlayer,
    private val isLoading: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {

            Player.STATE_BUFFERING -> {
                isLoading.value = true
                // Once the first ready state has set isReady, later rebuffering still sets
                // isLoading but no longer calls onLoading(true).
                if (!isReady.element) {
                    onLoading(true)
                }
            }

            Player.STATE_READY -> {
                isReady.element = true
                isLoading.value = false
                onLoading(false)
                onDuration(player.duration)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        isLoading.value = false
        hasError.value = true
        onLoading(false)
    }
}
