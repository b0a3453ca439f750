package app.player2

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The video player screen's hold on its [player]: playing/buffering, position and duration as
 * flows (position and duration are polled by [observePlayback] while it runs), and the last
 * playback error's message ("" while there is none; a new [prepare] clears it).
 */
class ExoPlayerController(val player: ExoPlayer) : PlayerController {
    private val _isPlaying = MutableStateFlow(false)
    @get:JvmName("isPlayingFlow")
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()
    private val _isBuffering = MutableStateFlow(false)
    val isBuffering: StateFlow<Boolean> = _isBuffering.asStateFlow()
    private val _currentPosition = MutableStateFlow(0L)
    @get:JvmName("currentPositionFlow")
    val currentPosition: StateFlow<Long> = _currentPosition.asStateFlow()
    private val _duration = MutableStateFlow(0L)
    @get:JvmName("durationFlow")
    val duration: StateFlow<Long> = _duration.asStateFlow()
    private val _playbackError = MutableStateFlow("")
    @get:JvmName("playbackErrorMessage")
    val playbackError: StateFlow<String> = _playbackError.asStateFlow()
    private val _isMuted = MutableStateFlow(false)
    private val _volume = MutableStateFlow(player.volume)
    private val _aspectRatio = MutableStateFlow(0f)
    /** The video's width over height (its pixel ratio applied); 0 while its size is unknown. */
    val aspectRatio: StateFlow<Float> = _aspectRatio.asStateFlow()
    private val playbackFailed = MutableStateFlow(false)
    private val errorMessage = MutableStateFlow<String?>(null)

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            _isPlaying.value = isPlaying
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            _isBuffering.value = playbackState == Player.STATE_BUFFERING
            updatePosition()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            _aspectRatio.value = if (videoSize.height > 0) videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height else 0f
        }

        override fun onPlayerError(error: PlaybackException) {
            // The code name is added so two different failures with the same message still count
            // as a change.
            _playbackError.value = "${error.errorCodeName}: ${error.message ?: ""}"
            playbackFailed.value = true
            errorMessage.value = _playbackError.value
        }
    }

    init {
        player.addListener(listener)
        // A player handed in may know its video's size already.
        listener.onVideoSizeChanged(player.videoSize)
    }

    /** Loads [url] and starts at [startPosition] ms; plays once ready when [playWhenReady]. */
    fun prepare(url: String, startPosition: Long, playWhenReady: Boolean) {
        _playbackError.value = ""
        playbackFailed.value = false
        errorMessage.value = null
        _duration.value = 0L
        player.setMediaItem(MediaItem.fromUri(url), startPosition)
        player.playWhenReady = playWhenReady
        player.prepare()
    }

    override fun isPlaying(): StateFlow<Boolean> = isPlaying

    override fun getCurrentPosition(): StateFlow<Long> = currentPosition

    override fun getDuration(): StateFlow<Long> = duration

    override fun getIsLoading(): StateFlow<Boolean> = isBuffering

    override fun getIsMuted(): StateFlow<Boolean> = _isMuted.asStateFlow()

    override fun getVolume(): StateFlow<Float> = _volume.asStateFlow()

    /** Whether the last load failed; the failure's message is in [playbackError]. */
    override fun getPlaybackError(): StateFlow<Boolean> = playbackFailed.asStateFlow()

    override fun getErrorMessage(): StateFlow<String?> = errorMessage.asStateFlow()

    /** Loads [url] from its start and plays once ready. */
    override fun loadSource(url: String) = prepare(url, 0L, true)

    override fun load(url: String, autoplay: Boolean) = prepare(url, 0L, autoplay)

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    override fun setVolume(volume: Float) {
        _volume.value = volume
        if (!_isMuted.value) player.volume = volume
    }

    override fun setMuted(muted: Boolean) {
        _isMuted.value = muted
        player.volume = if (muted) 0f else _volume.value
    }

    override fun play() {
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    override fun seekTo(position: Long) {
        player.seekTo(position)
        // Published right away so the slider does not jump back before the next poll.
        _currentPosition.value = position
    }

    /** Polls position and duration every half second for as long as the caller's coroutine runs. */
    suspend fun observePlayback() {
        while (true) {
            updatePosition()
            delay(500)
        }
    }

    private fun updatePosition() {
        _currentPosition.value = player.currentPosition
        // An unknown duration (TIME_UNSET or 0) keeps the last known one.
        val length = player.duration
        if (length > 0) _duration.value = length
    }

    override fun release() {
        player.removeListener(listener)
        player.release()
    }
}
