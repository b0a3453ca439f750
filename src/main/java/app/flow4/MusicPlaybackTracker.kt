package app.flow4

import analytics4.AnalyticsTracker
import app.music.player.PlaybackController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Music Playback Tracker — Observes PlaybackController state for analytics.
 */
class MusicPlaybackTracker(
    private val audioController: PlaybackController,
    private val tracker: AnalyticsTracker,
) {
    /**
     * A SupervisorJob keeps one failing collector from cancelling the other; nothing shown cancels
     * this scope, so the collectors run as long as the state flow does.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Built with a null previous screen.
     */
    private val playbackCollector = MusicPlayerAnalytics(tracker, null)

    private var lastTimestamp: Long = 0
    private var lastSongId: String? = null

    init {
        // Song change detection: the same non-null track is not reported twice
        scope.launch {
            // The comparator treats consecutive nulls as distinct, so each repeated null id is
            // delivered again and re-stamps the timer, while a repeated non-null id is dropped.
            audioController.state
                .map { it.currentSong?.id }
                .distinctUntilChanged { old, new -> old == new && new != null }
                .collect { songId ->
                    // New track - reset timer
                    lastTimestamp = System.currentTimeMillis()
                    // The play/pause collector reads this to decide whether a song is loaded.
                    lastSongId = songId
                }
        }

        // Play/pause changes
        scope.launch {
            // Both collectors observe the same state flow independently, so which one sees a track
            // change first is not ordered.
            audioController.state
                .map { it.isPlaying }
                .distinctUntilChanged()
                .collectLatest {
                    // Skip if no song
                    if (lastSongId == null) return@collectLatest

                    // Reset tracking time
                    lastTimestamp = System.currentTimeMillis()
                }
        }
    }
}
