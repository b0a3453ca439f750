/*
 * Retries loading a player source after a growing delay and then restores the saved position and
 * pause state, or reports a load failure instead once three attempts are used or no usable URL is
 * left.
 */
package app.player2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun PlaybackLoadRoutine(
    mediaUri: String,
    controller: ExoPlayerWrapper,
    viewModel: VideoPlayerViewModel,
    playbackSourceUrl: MutableState<String?>,
    playbackFallbackUrl: MutableState<String?>,
    recoverAttempts: MutableIntState,
    startPositionMs: MutableState<Long>,
    hidePlayer: MutableState<Boolean>,
    isSurfaceReady: MutableState<Boolean>,
) {
    val resolvedUrl = playbackSourceUrl.value ?: return
    val attemptedUrl = playbackFallbackUrl.value ?: mediaUri


    // A blank URL wins as the reason even when the attempts are also exhausted.
    if (recoverAttempts.intValue >= 3 || attemptedUrl.isBlank()) {
        val fallbackReason = if (attemptedUrl.isBlank()) "invalid_video_url" else "playback_failed"
        viewModel.reportLoadFailure(fallbackReason, resolvedUrl)
        return
    }

    val playDurationMilliseconds = startPositionMs.value
    // Captured before the delay, so the pause decision reflects the state when the retry began.
    val prevVisibility = hidePlayer.value || !isSurfaceReady.value
    // Incremented before the wait, so successive attempts wait 1 s, 2 s, then 3 s.
    recoverAttempts.intValue++
    delay(1000L * recoverAttempts.intValue)

    controller.loadSource(attemptedUrl)
    if (playDurationMilliseconds > 0) {
        delay(300L)
        controller.seekTo(playDurationMilliseconds)
        delay(100L)
    }
    if (prevVisibility) controller.pause()
}
