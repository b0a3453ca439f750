/*
 * Builds and owns an HLS stream player and restarts it after failures. The constructor sets up HLS
 * loading, buffer durations, track selection and audio settings, then registers
 * PlayerEventListener, which reads and writes this class's fields. loadStream records the url and
 * arms a one-time timeline check. On errors or an ended playlist the listener calls scheduleRetry,
 * which reloads currentUrl on the main thread after a growing delay.
 */
package app.playback2

import app.dispatch2.t_2
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.hls.HlsMediaSource
import java.util.Collections
import java.util.HashMap
import kotlin.math.min
import n7.h0_2
import n7.j0_2
import n7.k0_2
import n7.l0_2
import n7.m0_2
import n7.n0_2
import n7.o0_2
import androidx.media3.common.MediaItem as s0_2
import n7.v0_2
import n7.v1_2
import q7.q0
import t7.o_2
import x7.e_2
import x7.g
import androidx.media3.exoplayer.ExoPlayer.Builder as l_2
import androidx.media3.exoplayer.ExoPlayer as w_2
import y7.i_2
import app.text.split.r_2
import zi.d3_2

class StreamPlayer(context: Context) {

    /**
     * Starts at Connecting; in the shown code only PlayerEventListener changes it, to Playing,
     * Rebuffering or Interrupted.
     */
    val state     = t_2.c(PlaybackState.Connecting)
    val stateView = t_2.g(state)

    /**
     * Null until a failure; set to PLAYLIST_ENDED or a message from the player's error, and
     * cleared when retryCount is reset.
     */
    val error     = t_2.c(null)
    val errorView = t_2.g(error)


    /**
     * Backoff exponent for scheduleRetry: grows by one per scheduled retry, and the listener
     * resets it to 0.
     */
    var retryCount = 0
    var firstFrameRendered = false
    var paused = false
    var stopped = false
    /**
     * Set by each loadStream so the listener's timeline callback acts once for that load, then
     * clears it.
     */
    var playlistPending = false

    /**
     * Bound to the main looper, so retries run on the main thread; scheduleRetry clears everything
     * queued here.
     */
    val handler = Handler(Looper.getMainLooper())
    val exoPlayer: w_2

    var currentUrl: String? = null
    val timeline = v1_2()
    val listener = PlayerEventListener(this)

    init {

        val httpDataSourceFactory = HlsMediaSource.Factory(
            o_2().apply {
                b = 8_000
                c = 8_000
                d = false
            }
        ).apply {
            setAllowChunklessPreparation(true)
        }

        val playerBufferSizes = HashMap<Any?, Any?>()
        playerBufferSizes[i_2.d.a] = 144_179_200

        // argument checks for the buffer durations
        g.b("bufferForPlaybackMs", 1500, 0, "0")
        g.b("bufferForPlaybackAfterRebufferMs", 3000, 0, "0")
        // Each check names a duration and the one it is compared with, e.g. minBufferMs 15000 with
        // bufferForPlaybackMs 1500.
        g.b("minBufferMs", 15000, 1500, "bufferForPlaybackMs")
        g.b("minBufferMs", 15000, 3000, "bufferForPlaybackAfterRebufferMs")
        g.b("maxBufferMs", 30000, 15000, "minBufferMs")

        val loadControl = g(
            m8.g(),
            15_000,
            15_000,
            30_000,
            30_000,
            1_500,
            1_500,
            3_000,
            3_000,
            -1,
            true,
            true,
            playerBufferSizes
        )

        val trackSelector = e_2(q0.Z(20L), q0.Z(500L))

        exoPlayer = l_2(context)
            .apply {
                c(httpDataSourceFactory)
                b(loadControl)
                r_2.s(!C)
                u = trackSelector
                val audioAttributes = n7.e_2(3, 0, 1, 1, 0, false, true)
                r_2.s(!C)
                k = audioAttributes
                l = true
                r_2.s(!C)
                m = true
            }
            .a()
            .apply {
                o0(0)
                X(true)
            }

        exoPlayer.m.a(listener)
    }

    companion object {

        fun scheduleRetry(player: StreamPlayer) {

            val handler = player.handler
            if (player.stopped) return

            // Drops any queued retry so at most one reload is pending, even after several quick
            // failures.
            handler.removeCallbacksAndMessages(null)

            // exponential backoff capped at 16 s, plus up to 500 ms of jitter
            val delay = (1000L shl min(player.retryCount, 4))
                .coerceAtMost(16000L) +
                        l80.e_2.b.e(500L)

            // The delay uses the count before this increment: counts 0, 1, 2 and 3 give 1, 2, 4
            // and 8 s, and 4 or more gives 16 s.
            player.retryCount++

            handler.postDelayed({ player.loadStream(player.currentUrl) }, delay)
        }
    }

    fun loadStream(url: String?) {

        // Kept for retries and the 1002 reload; a queued retry reads it when it runs, not when
        // queued.
        currentUrl = url

        playlistPending = true
        exoPlayer.X(false)

        val googleAdsParams      = h0_2()
        val dashMediaSourceRest = fb.b_2()

        val speedControlParams = m0_2(
            l0_2().apply {
                a = 6000L
                b = 3000L
                c = 20000L
                d = 0.97f
                e = 1.03f
            }
        ).a()

        r_2.s(dashMediaSourceRest.e == null || dashMediaSourceRest.d != null)

        val hlsMediaParams = url?.let {
            n0_2(
                Uri.parse(it),
                "application/x-mpegURL",
                if (dashMediaSourceRest.d != null) k0_2(dashMediaSourceRest) else null,
                null,
                Collections.emptyList<Any?>(),
                null,
                d3_2.e,
                -9223372036854775807L
            )
        }

        val mediaItem = s0_2(
            "",
            j0_2(googleAdsParams),
            hlsMediaParams,
            m0_2(speedControlParams),
            v0_2.M,
            o0_2.d
        )

        exoPlayer.i0(mediaItem)

        exoPlayer.c()
    }
}
