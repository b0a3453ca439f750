/*
 * Wraps an ExoPlayer behind PlayerController and mirrors playback state into StateFlows that
 * observers collect. Each value is a mutable flow paired with a read-only view. seekTo, resetState
 * and updatePosition write some of these flows here. The PlayerListener built with this wrapper
 * can reach the rest through the public mutable fields. loadSource calls resetState before it
 * passes the URL on to the player, and updatePosition must be called repeatedly to keep position
 * and duration current.
 */
package app.player2

import app.components.PlayerListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.media3.common.MediaItem as s0_2
import androidx.media3.exoplayer.ExoPlayer as w_2

class ExoPlayerWrapper(val exoPlayer: w_2) : PlayerController {
    val _isPlaying = MutableStateFlow(false)
    override val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()
    val _isBuffering = MutableStateFlow(false)
    val isBuffering: StateFlow<Boolean> = _isBuffering.asStateFlow()
    /**
     * Starts true, so a new wrapper reports loading before any source is set; resetState sets it
     * back to true on every load.
     */
    val _isLoading = MutableStateFlow(true)
    override val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    val _currentPosition = MutableStateFlow(0L)
    override val currentPosition: StateFlow<Long> = _currentPosition.asStateFlow()
    val _duration = MutableStateFlow(0L)
    override val duration: StateFlow<Long> = _duration.asStateFlow()
    val _volume = MutableStateFlow(0.0f)
    override val volume: StateFlow<Float> = _volume.asStateFlow()
    val _error = MutableStateFlow<Throwable?>(null)
    override val playbackError: StateFlow<Throwable?> = _error.asStateFlow()
    val _isMuted = MutableStateFlow(false)
    override val isMuted: StateFlow<Boolean> = _isMuted.asStateFlow()
    val playerListener: PlayerListener = PlayerListener(this, 1)

    init {
        exoPlayer.m.a(playerListener)
    }

    override fun loadSource(url: String) {
        // Runs first, so an error or mute state left over from the previous source is cleared
        // before the new item is set.
        resetState()
        val mediaItem = s0_2.c(url)
        exoPlayer.i0(mediaItem)
        exoPlayer.c()
    }

    override fun seekTo(position: Long) {
        exoPlayer.B1(exoPlayer.n0(), false, position)
        // Written at once, so observers see the target position without waiting for the next
        // updatePosition call.
        _currentPosition.value = position
    }

    override fun setVolume(level: Float) {
        // Example: 1.5 becomes 1.0 and -0.2 becomes 0.0.
        val clamp: Float = level.coerceIn(0.0f, 1.0f)
        exoPlayer.e(clamp)
    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun setMuted(muted: Boolean) {
        exoPlayer.o0(if (muted) 1 else 0)
    }

    override fun release() {
        exoPlayer.i()
    }

    // Clears the previous error and marks a new source as loading.
    fun resetState() {
        _error.value = null
        _isLoading.value = true
        _isMuted.value = false
        // Called alongside the flag reset, so the flag and the value passed to the player both say
        // unmuted.
        setMuted(false)
    }

    fun updatePosition() {
        val position: Long = exoPlayer.getCurrentPosition()
        _currentPosition.value = position
        val length: Long = exoPlayer.getDuration()
        // ExoPlayer returns C.TIME_UNSET, a negative value, while the duration is not known, so
        // only positive lengths replace the stored one.
        if (length > 0) {
            _duration.value = length
        }
    }
}
