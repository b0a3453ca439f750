package app.flow4

import analytics4.AnalyticsTracker
import app.music.player.MusicQueue
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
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
                .collectLatest { isPlaying ->
                    // Skip if no song
                    if (lastSongId == null) return@collectLatest

                    // A pause reports the stretch just played
                    if (!isPlaying) trackHeartbeat(System.currentTimeMillis() - lastTimestamp)
                    // Reset tracking time
                    lastTimestamp = System.currentTimeMillis()
                }
        }
    }

    /**
     * The player's Playback_heartbeat (the first commit's app/ui2/PageLoader case 10): the current song, its queue
     * position ("NA", -1 in the details, when the queue lacks it) and the play position in seconds; [playTime] the
     * time played.
     */
    private fun trackHeartbeat(playTime: Long) {
        val song = audioController.state.value.currentSong
        val pos = (audioController.player?.currentPosition ?: 0L) / 1000L
        val index = song?.let { current -> MusicQueue.songs.indexOfFirst { it.id == current.id }.takeIf { it >= 0 } }
        val trackJson = song?.let { buildJsonObject { put("name", it.title); put("id", it.id); put("position", index ?: -1); put("category", it.audioTypes?.firstOrNull() ?: JsonPrimitive("NA")); put("section", "Music_track"); put("play_time", pos) }.toString() }
        val pp = mapOf(EventProperty.ELEMENT_NAME to "Playback_heartbeat", EventProperty.ELEMENT_POSITION to (index?.toString() ?: "NA"), EventProperty.SECTION_NAME to "Music_track", EventProperty.CURRENT_SCREEN to CurrentScreenHolder.currentScreen.ifBlank { "NA" }, EventProperty.PLAY_TIME to playTime.toString())
        tracker.trackWidget(ScreenName.MUSIC_PLAYER, Widget.PLAYBACK, Action.SUCCESS, pp + (trackJson?.let { mapOf(EventProperty.ELEMENT_DETAILS to it) } ?: emptyMap()))
    }
}
