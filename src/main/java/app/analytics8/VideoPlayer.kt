package app.analytics8

import kotlinx.coroutines.flow.StateFlow
import androidx.media3.datasource.cache.CacheDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import app.factories.DataSourceProvider
import app.form.summary.PositionTracker
import app.player2.VideoCacheProvider as ApiClient
import app.tasks.TaskRunnable
import androidx.media3.exoplayer.ExoPlayer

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

    val _playWhenReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val playWhenReadyState: StateFlow<Boolean> = _playWhenReady.asStateFlow()

    val _currentPosition: MutableStateFlow<Long> = MutableStateFlow(0L)
    val currentPosition: StateFlow<Long> = _currentPosition.asStateFlow()

    val _duration: MutableStateFlow<Long> = MutableStateFlow(0L)
    val duration: StateFlow<Long> = _duration.asStateFlow()

    val _isBuffering: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isBuffering: StateFlow<Boolean> = _isBuffering.asStateFlow()

    val _error: MutableStateFlow<PlaybackException?> = MutableStateFlow(null)
    val error: StateFlow<PlaybackException?> = _error.asStateFlow()

    val _currentUrl: MutableStateFlow<String?> = MutableStateFlow(null)
    val currentUrl: StateFlow<String?> = _currentUrl.asStateFlow()

    val _playbackState: MutableStateFlow<Int> = MutableStateFlow(0)

    val playerListener = PackageRibbon(this)

    val player: ExoPlayer = run {
        val audioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build()

        // Sursele media trec prin cache-ul aplicatiei
        val baseContext = context.applicationContext
        val cache = ApiClient.getCache(baseContext)
        val cacheFactory = CacheDataSource.Factory()
        cacheFactory.setCache(cache)
        cacheFactory.setUpstreamDataSourceFactory(DataSourceProvider(context, 26))
        cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        val loadErrorPolicy = DefaultLoadErrorHandlingPolicy(1)
        val mediaSourceFactory = DefaultMediaSourceFactory(context)
        // La schimbarea factory-ului se golesc sursele deja create
        // The cached sources are cleared only when a different factory is set, so sources built
        // with the old factory are never reused after a swap.
        mediaSourceFactory.setDataSourceFactory(cacheFactory)
        mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorPolicy)

        val builder = ExoPlayer.Builder(context)
        builder.setMediaSourceFactory(mediaSourceFactory)
        if (!isLiveStream) {
            // Audio attributes are applied only when not live, so only non-live players take part
            // in audio focus; the builder must not have been built yet (setAudioAttributes checks).
            builder.setAudioAttributes(audioAttributes, true)
        }
        builder.build()
    }

    /**
     * The listener is registered before the first state read, so no state change after this point
     * is missed.
     */
    init {
        player.addListener(playerListener)
        val state = player.playbackState
        // The playback state is seeded with the player's current value, because the listener only
        // reports later changes.
        _playbackState.value = state
        Handler(Looper.getMainLooper()).post(TaskRunnable(this, 17))
    }

    fun pause() {
        player.pause()
    }

    fun play() {
        player.play()
    }

    fun release() {
        player.removeListener(playerListener)
        player.release()
        _currentUrl.value = null
    }

    fun seekTo(positionMs: Long) {
        val currentPos = player.currentPosition
        // A segment is recorded only while playing, so a seek while paused adds no watched
        // interval and leaves seekTarget unchanged.
        val playing = playWhenReadyState.value
        if (playing) {
            positionTracker.addSegment(currentPos)
            positionTracker.seekTarget = positionMs
        }
        // The seek stays on the current item, currentMediaItemIndex, so only the position changes.
        player.seekTo(player.currentMediaItemIndex, positionMs)
    }

    fun setUrl(url: String) {
        // The error and tracking progress are reset before the new item is set, so state from the
        // previous URL does not carry over.
        _error.value = null
        _currentUrl.value = url
        positionTracker.segments.clear()
        val progress = positionTracker.progress
        progress.value = 0.0f
        positionTracker.seekTarget = null
        positionTracker.lastPosition = 0L

        val mediaItem = MediaItem.fromUri(url)
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    fun setVolume(volume: Float) {
        // The volume is clamped to 0..1, so for example 1.5 becomes 1.0 and -0.2 becomes 0.0.
        val clampedVolume = volume.coerceIn(0.0f, 1.0f)
        player.volume = clampedVolume
    }

    fun stop() {
        player.stop()
        // Unlike pause, stop also resets the position to 0 and clears the URL and the tracking
        // segments.
        _currentPosition.value = 0L
        _currentUrl.value = null
        positionTracker.segments.clear()
        val progress = positionTracker.progress
        progress.value = 0.0f
        positionTracker.seekTarget = null
        positionTracker.lastPosition = 0L
    }
}
