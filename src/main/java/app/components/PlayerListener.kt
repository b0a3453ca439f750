/*
 * Forwards player callbacks into observable fields: PlayerListener writes them to an
 * AudioPlayerHolder and VideoPlayerListener to an ExoPlayerWrapper. Both set a first-frame flag
 * and pass the buffering and playing flags through CommonHelpers.notifyWithFlag. The video
 * listener also tracks the ended flag, the duration, the aspect ratio and an error message.
 */
package app.components

import app.inapp.support.CommonHelpers
import app.player2.ExoPlayerWrapper

/**
 * Player listener that mirrors playback events into [AudioPlayerHolder]
 */
internal class PlayerListener(private val holder: AudioPlayerHolder) : n7.h1_2 {
    override fun I() {
        holder.isFirstFrameRendered.value = true
    }

    override fun v(playbackState: Int) {
        // 2 = buffering
        CommonHelpers.notifyWithFlag(
            playbackState == 2,
            holder.isBuffering,
            null
        )
    }

    override fun V(isPlaying: Boolean) {
        CommonHelpers.notifyWithFlag(
            isPlaying,
            holder.isPlaying,
            null
        )
    }

    override fun a(videoSize: n7.m2) {
        holder.videoSize.value = videoSize
    }

    /**
     * On an error only the buffering flag is cleared; isPlaying and the other fields keep their
     * last values.
     */
    override fun G(error: n7.c1_2) {
        holder.isBuffering.value = false
    }
}

/**
 * Player listener that mirrors playback events into [ExoPlayerWrapper]
 */
internal class VideoPlayerListener(private val wrapper: ExoPlayerWrapper) : n7.h1_2 {
    override fun I() {
        wrapper.isFirstFrameRendered.value = true
    }

    override fun v(playbackState: Int) {
        // 2 = buffering, 3 = ready, 4 = ended
        CommonHelpers.notifyWithFlag(
            playbackState == 2,
            wrapper.isBuffering,
            null
        )
        CommonHelpers.notifyWithFlag(
            playbackState == 4,
            wrapper.isEnded,
            null
        )
        if (playbackState == 3) {
            val duration = wrapper.player.duration
            // A duration of zero or below is ignored, so the last stored duration remains.
            if (duration > 0L) {
                wrapper.durationMs.value = duration
            }
        }
    }

    override fun V(isPlaying: Boolean) {
        CommonHelpers.notifyWithFlag(
            isPlaying,
            wrapper.isPlaying,
            null
        )
    }

    override fun a(videoSize: n7.m2) {
        val height = videoSize.b
        val width = videoSize.a
        // If width or height is zero, the aspect ratio is not updated, which avoids a division by
        // zero. For example, 1920 by 1080 with pixelRatio 1 gives about 1.78. A zero, negative or
        // NaN pixelRatio falls back to 1, because the negated comparison is also true for NaN.
        if (width > 0 && height > 0) {
            val pixelRatio = videoSize.c
            val ratio = if (!(pixelRatio > 0f)) 1f else pixelRatio
            wrapper.aspectRatio.value = width * ratio / height
        }
    }

    override fun G(error: n7.c1_2) {
        wrapper.errorMessage.value = error.message ?: "Playback error"
    }
}
