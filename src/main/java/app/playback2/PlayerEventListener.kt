/*
 * Receives player callbacks for one StreamPlayer and writes that player's fields and flows.
 * Buffering is reported only after the first frame, and the timeline is inspected once per
 * loadStream. Failures and ended playlists set an error, mark Interrupted and call
 * StreamPlayer.scheduleRetry.
 */
package app.playback2

import n7.c1_2
import n7.h1_2
import n7.w1_2

class PlayerEventListener(
    private val player: StreamPlayer
) : h1_2 {

    /**
     * Resetting retryCount means the next failure's backoff starts again at about one second.
     */
    override fun I() {

        player.firstFrameRendered = true
        player.retryCount = 0

        player.error.value = null
        player.state.value = PlaybackState.Playing
    }

    override fun v(playbackState: Int) {

        val player = player
        val state = player.state

        // 2 = buffering, 3 = ready, 4 = ended
        when (playbackState) {

            2 -> {
                // Buffering before the first frame keeps the current state, so only later stalls
                // show as Rebuffering.
                if (player.firstFrameRendered) {
                    state.value = PlaybackState.Rebuffering
                }
            }

            3 -> {
                state.value = PlaybackState.Playing
            }

            4 -> {
                player.error.value = "PLAYLIST_ENDED"
                state.value = PlaybackState.Interrupted
                StreamPlayer.scheduleRetry(player)
            }
        }
    }

    override fun G(error: c1_2) {

        val pl = player

        // error code 1002: reload the current stream instead of reporting it
        if (error.a == 1002) {
            pl.currentUrl?.let { pl.loadStream(it) }
            return
        }

        pl.error.value = error.b()
        pl.state.value = PlaybackState.Interrupted
        StreamPlayer.scheduleRetry(pl)
    }

    override fun A(timeline: w1_2, reason: Int) {

        val player        = player
        val tempPeriod    = player.timeline
        val exoPlayer     = player.exoPlayer

        // loadStream sets playlistPending, so this acts once per load; an empty timeline waits for
        // the next call.
        if (!player.playlistPending) return
        if (timeline.p()) return

        timeline.n(exoPlayer.n0(), tempPeriod)

        if (tempPeriod.k) return

        player.playlistPending = false

        if (player.stopped) return

        if (tempPeriod.a()) {
            exoPlayer.X(true)
        } else {
            exoPlayer.stop()
            player.error.value = "PLAYLIST_ENDED"
            player.state.value = PlaybackState.Interrupted
            StreamPlayer.scheduleRetry(player)
        }
    }
}
