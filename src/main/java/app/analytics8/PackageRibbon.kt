package app.analytics8

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * The [VideoPlayer]'s player listener: mirrors the player's events into its state flows.
 */
class PackageRibbon(private val videoPlayer: VideoPlayer) : Player.Listener {

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        videoPlayer._playWhenReady.value = playWhenReady
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        videoPlayer._playbackState.value = playbackState
        videoPlayer._isBuffering.value = playbackState == Player.STATE_BUFFERING
        // The duration is known once the player is ready; an unset duration is not published.
        if (playbackState == Player.STATE_READY) {
            val duration = videoPlayer.player.duration
            if (duration > 0L) {
                videoPlayer._duration.value = duration
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        videoPlayer._isBuffering.value = false
        videoPlayer._error.value = error
    }
}
