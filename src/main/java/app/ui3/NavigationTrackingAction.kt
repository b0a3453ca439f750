/*
 * Builds click handlers that send exit analytics when leaving the favourites playlist and the
 * Teltaza screen. The favourites handler reads the queue, playlist and playback state at click
 * time, then navigates back. The Teltaza handler keeps its own flag so that the exit is reported
 * at most once.
 */
package app.ui3

import app.flow4.FavouritesAnalytics
import androidx.compose.runtime.MutableState
import app.analytics2.TeltazaAnalytics
import com.fennevia.common.navigation.navigateBack
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import app.music.model.MusicSong
import app.music.player.MusicPlaybackState
import kotlin.time.TimeSource

/**
 * Sends the back click event of the favourites playlist and navigates back.
 */
internal fun NavigationTrackingAction(
    startTimeMs: Long,
    analytics: FavouritesAnalytics,
    navController: ga.p_2,
    playbackState: MutableState<MusicPlaybackState>,
    queue: MutableState<List<MusicSong>>,
    playlist: MutableState<List<MusicSong>>
): () -> Unit = fun() {
    // Wall-clock milliseconds since startTimeMs, so startTimeMs must come from the same epoch
    // clock.
    val durationMs = Clock.System.now().toEpochMilliseconds() - startTimeMs
    // Playback position is cut down to whole seconds, e.g. 65_400 ms becomes 65.
    val songSpotDetails = buildScreenEventJson(
        queue.value.size,
        playlist.value.size,
        playbackState.value.currentSong,
        playbackState.value.currentPositionMs / 1000,
        null,
        null
    )
    analytics.trackBackClick(
        clickType = "back",
        songSpotDetails = songSpotDetails,
        loadTimeMs = durationMs
    )
    // Navigation follows the analytics call.
    navController.navigateBack()
}

/**
 * Sends the page exit event of the Teltaza screen once, if the page was shown.
 */
internal fun TeltazaExitTrackingAction(
    startMark: TimeSource.Monotonic.ValueTimeMark,
    analytics: TeltazaAnalytics,
    previousScreen: String,
    isPageVisible: MutableState<Boolean>,
    screenProps: MutableState<Map<Any, String>>
): () -> Unit {
    // Each lambda returned here has its own flag, so a second call to this function yields a
    // handler that can report again.
    var exitTracked = false
    return fun() {
        // While the page is not visible nothing is sent and the flag stays false, so a later call
        // can still report.
        if (isPageVisible.value && !exitTracked) {
            exitTracked = true
            // Truncated, so 59.9 seconds is reported as 59.
            val timeSpent = startMark.elapsedNow().inWholeSeconds
            analytics.trackPageExit(previousScreen, timeSpent, screenProps.value)
        }
    }
}
