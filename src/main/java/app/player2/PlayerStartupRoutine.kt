package app.player2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun PlayerStartupRoutine(
    controller: ExoPlayerWrapper,
    contentPlayDuration: Int,
    playbackSourceUrl: MutableState<String?>,
    startPositionMs: MutableState<Long>,
    isSurfaceAttached: MutableState<Boolean>
) {
    // A null or blank URL ends the routine before anything is loaded.
    val resolvedUrl = playbackSourceUrl.value ?: return
    if (resolvedUrl.isBlank()) return
    controller.loadSource(resolvedUrl)

    // Seek to the saved position if there is one, else to contentPlayDuration seconds.
    val playDurationMilliseconds =
        if (startPositionMs.value > 0L)
            startPositionMs.value
        else if (contentPlayDuration > 0)
            // Seconds become milliseconds, e.g. 15 -> 15000.
            contentPlayDuration.toLong() * 1000L
        else
            0L
    // Cleared so that a later run never repeats this seek.
    startPositionMs.value = 0L

    if (playDurationMilliseconds > 0L) {
        // The pauses give the newly loaded source time to settle around the seek.
        delay(300L)
        controller.seekTo(playDurationMilliseconds)
        delay(100L)
    }

    // If no surface is attached by now, the loaded source is kept paused.
    if (!isSurfaceAttached.value) {
        controller.pause()
    }
}
