package app.components

import android.content.Context
import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A looping video player drawn into a TextureView (VideoSurface). It reports when the first frame
 * of the current video is drawn, so the surface stays hidden until then, and the video's size, for
 * aspect-ratio sizing and centre crop. With [withShutter] the surface is hidden again each time a
 * new url starts, instead of showing the previous video's last frame.
 */
class VideoPlayer(context: Context, private val withShutter: Boolean) {
    val player: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        repeatMode = Player.REPEAT_MODE_ONE
    }

    private val _isFirstFrameRendered = MutableStateFlow(false)
    val isFirstFrameRendered: StateFlow<Boolean> = _isFirstFrameRendered.asStateFlow()

    private val _videoSize = MutableStateFlow(VideoSize.UNKNOWN)
    val videoSize: StateFlow<VideoSize> = _videoSize.asStateFlow()

    private val _currentUrl = MutableStateFlow<String?>(null)
    /** The url the player holds now; a pooled player moves from card to card, so views compare it with their own. */
    val currentUrl: StateFlow<String?> = _currentUrl.asStateFlow()

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    private val listener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            _isFirstFrameRendered.value = true
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            _videoSize.value = videoSize
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            _isPlaying.value = isPlaying
        }
    }

    init {
        player.addListener(listener)
    }

    /**
     * Draws the player into [view] and plays [url]; the same url keeps playing where it is. The
     * crop itself is a transform of the view (applyCenterCrop), so [cropToFill] changes nothing here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun attachSurface(view: TextureView, url: String, cropToFill: Boolean) {
        player.setVideoTextureView(view)
        play(url)
    }

    /** Plays [url]; the same url keeps playing where it is. */
    fun play(url: String) {
        if (url != _currentUrl.value) {
            _currentUrl.value = url
            if (withShutter) _isFirstFrameRendered.value = false
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
        }
        player.playWhenReady = true
    }

    /** Stops drawing into [view]; playback state is kept for the next surface. */
    fun detachSurface(view: TextureView) {
        player.clearVideoTextureView(view)
    }

    fun pause() {
        player.pause()
    }

    fun release() {
        player.removeListener(listener)
        player.release()
        _currentUrl.value = null
    }
}
