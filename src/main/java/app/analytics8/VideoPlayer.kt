package app.analytics8

import app.dispatch2.e2_2
import app.dispatch2.l1_2
import app.dispatch2.t1_2
import app.dispatch2.t_2
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.factories.DataSourceProvider
import app.form.summary.PositionTracker
import app.tasks.TaskRunnable
import java.util.ArrayList
import n7.s0_2
import x7.l_2
import x7.w_2

/**
 * Wrapper pentru player-ul media, cu starea expusa prin flow-uri.
 *
 * @param context Activity/Fragment context
 * @param isLiveStream cand e false, player-ul primeste audio attributes si gestioneaza audio focus
 */
class VideoPlayer(
    context: Context,
    isLiveStream: Boolean
) {
    val positionTracker = PositionTracker()
    val mainHandler = Handler(Looper.getMainLooper())

    val _playWhenReady: e2_2 = t_2.c(false)
    val playWhenReadyState: l1_2 = t_2.g(_playWhenReady)

    val _currentPosition: e2_2 = t_2.c(0L)
    val currentPosition: l1_2 = t_2.g(_currentPosition)

    val _duration: e2_2 = t_2.c(0L)
    val duration: l1_2 = t_2.g(_duration)

    val _isBuffering: e2_2 = t_2.c(false)
    val isBuffering: l1_2 = t_2.g(_isBuffering)

    val _error: e2_2 = t_2.c(null)
    val error: l1_2 = t_2.g(_error)

    val _currentUrl: e2_2 = t_2.c(null)
    val currentUrl: l1_2 = t_2.g(_currentUrl)

    val _playbackState: e2_2 = t_2.c(0)

    val playerListener = PackageRibbon(this)

    val player: w_2 = run {
        val audioAttributes = n7.e_2(2, 0, 1, 1, 0, false, true)

        // Sursele media trec prin cache-ul aplicatiei
        val baseContext = context.applicationContext
        val cache = ApiClient.getCache(baseContext)
        val cacheFactory = t1_2(6)
        cacheFactory.b = cache
        cacheFactory.d = DataSourceProvider(context, 26)
        cacheFactory.a = 2

        val loadErrorPolicy = mr.j_2(1)
        val mediaSourceFactory = h8.q_2(context)
        mediaSourceFactory.b = cacheFactory
        // La schimbarea factory-ului se golesc sursele deja create
        val delegate = mediaSourceFactory.a
        // The cached sources are cleared only when a different factory is set, so sources built
        // with the old factory are never reused after a swap.
        if (cacheFactory !== delegate.d) {
            delegate.d = cacheFactory
            delegate.b.clear()
            delegate.c.clear()
        }
        mediaSourceFactory.i(loadErrorPolicy)

        val builder = l_2(context)
        builder.c(mediaSourceFactory)
        if (!isLiveStream) {
            // Audio attributes are applied only when not live, so only non-live players take part
            // in audio focus; builder.C must be false, presumably meaning the builder has not been
            // built yet.
            yi.r_2.s(!builder.C)
            builder.k = audioAttributes
            builder.l = true
        }
        builder.a()
    }

    /**
     * The listener is registered before the first state read, so no state change after this point
     * is missed.
     */
    init {
        player.m.a(playerListener)
        player.k2()
        val state = player.T.j() as Int
        // The playback state is seeded with the player's current value, because the listener only
        // reports later changes.
        _playbackState.k(null, state)
        Handler(Looper.getMainLooper()).post(TaskRunnable(this, 17))
    }

    fun pause() {
        player.pause()
    }

    fun play() {
        player.i()
    }

    fun release() {
        player.L0(playerListener)
        player.release()
        _currentUrl.value = null
    }

    fun seekTo(positionMs: Long) {
        val currentPos = player.currentPosition
        // A segment is recorded only while playing, so a seek while paused adds no watched
        // interval and leaves seekTarget unchanged.
        val playing = playWhenReadyState.a.value as Boolean
        if (playing) {
            positionTracker.addSegment(currentPos)
            positionTracker.seekTarget = positionMs
        }
        // The seek stays on the current item, n0(), so only the position changes.
        player.B1(player.n0(), false, positionMs)
    }

    fun setUrl(url: String) {
        // The error and tracking progress are reset before the new item is set, so state from the
        // previous URL does not carry over.
        _error.value = null
        _currentUrl.value = url
        (positionTracker.segments as ArrayList<*>).clear()
        val progress = positionTracker.progress as e2_2
        progress.k(null, 0.0f)
        positionTracker.seekTarget = null
        positionTracker.lastPosition = 0L

        val mediaItem = s0_2.c(url)
        player.i0(mediaItem)
        player.c()
    }

    fun setVolume(volume: Float) {
        // The volume is clamped to 0..1, so for example 1.5 becomes 1.0 and -0.2 becomes 0.0.
        val clampedVolume = n80.q_2.d(volume, 0.0f, 1.0f)
        player.e(clampedVolume)
    }

    fun stop() {
        player.stop()
        // Unlike pause, stop also resets the position to 0 and clears the URL and the tracking
        // segments.
        _currentPosition.k(null, 0L)
        _currentUrl.value = null
        (positionTracker.segments as ArrayList<*>).clear()
        val progress = positionTracker.progress as e2_2
        progress.k(null, 0.0f)
        positionTracker.seekTarget = null
        positionTracker.lastPosition = 0L
    }
}
