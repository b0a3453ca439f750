/*
 * Song click action with two modes chosen by the public constructors: one shares the song by
 * writing a SharingRequest into a state, the other navigates to the set-alarm screen. Both modes
 * first clear pendingState, build a JSON payload and report a favourite click with the time
 * elapsed since startMillis. The payload uses the player int state, the song title, the playback
 * position in seconds and the screen title. The untyped sink field holds either the navigator or
 * the sharing state, and kind decides which cast applies.
 */
package app.ui3

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.flow4.FavouritesAnalytics
import app.music.model.MusicSong
import app.music.player.MusicPlaybackState
import androidx.navigation.NavController as Navigator
import app.playback.SharingRequest
import com.fennevia.common.navigation.Screen
import kotlinx.datetime.Clock

/**
 * Private, so kind and sink always match: kind 1 pairs with a Navigator and kind 0 with a
 * MutableState<SharingRequest?>.
 */
class MusicSongAction private constructor(
    private val kind: Int,
    private val startMillis: Long,
    private val song: MusicSong,
    private val analytics: FavouritesAnalytics,
    private val sink: Any,
    private val pendingState: MutableState<String?>,
    private val playerState: IntState,
    private val titleState: State<String>,
    private val durationState: State<MusicPlaybackState>,
) : Function0<Unit> {

    /**
     * Alarm mode, built with kind 1 and the navigator as sink.
     */
    constructor(
        startMillis: Long,
        song: MusicSong,
        analytics: FavouritesAnalytics,
        nav: Navigator,
        pendingState: MutableState<String?>,
        playerState: IntState,
        titleState: MutableState<String>,
        durationState: MutableState<MusicPlaybackState>,
    ) : this(1, startMillis, song, analytics, nav, pendingState, playerState, titleState, durationState)

    /**
     * Share mode, built with kind 0 and the sharing state as sink.
     */
    constructor(
        startMillis: Long,
        song: MusicSong,
        analytics: FavouritesAnalytics,
        pendingState: MutableState<String?>,
        playerState: IntState,
        titleState: MutableState<String>,
        durationState: MutableState<MusicPlaybackState>,
        sharingState: MutableState<SharingRequest?>,
    ) : this(0, startMillis, song, analytics, sharingState, pendingState, playerState, titleState, durationState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 comes only from the share constructor, so this cast matches the stored
                // sink.
                val mutableState = sink as MutableState<SharingRequest?>
                pendingState.value = null
                val pageLoadTime = Clock.System.now().toEpochMilliseconds() - startMillis
                val mediaId = song.id
                val mediaTitle = song.title
                // The position is turned into whole seconds by integer division; for example,
                // 65400 ms gives 65.
                val contentJson = buildSongEventJson(
                    playerState.intValue,
                    mediaTitle,
                    durationState.value.currentPositionMs / 1000,
                    titleState.value,
                )
                analytics.trackFavouriteClick(
                    actionType = "share",
                    contentTitle = titleState.value,
                    contentJson = contentJson,
                    pageLoadTimeMs = pageLoadTime,
                )
                val mediaType = "music"
                // The audio_type and singer keys are added only when present, and only the first
                // audio type is sent.
                val shareEventProps = buildMap {
                    song.audioTypes?.firstOrNull()?.let { put("audio_type", it) }
                    put("title", mediaTitle)
                    song.singer?.let { put("singer", it) }
                }
                // Writing the state hands the request to whatever observes sharingState.
                mutableState.value = SharingRequest(
                    mediaType,
                    "song",
                    mediaId,
                    null,
                    shareEventProps,
                )
            }
            else -> run {
                // Every kind other than 0 takes this path, and only the alarm constructor creates
                // one, with kind 1.
                val nav = sink as Navigator
                pendingState.value = null
                val pageLoadTime = Clock.System.now().toEpochMilliseconds() - startMillis
                val mediaId = song.id
                val mediaTitle = song.title
                val contentJson = buildSongEventJson(
                    playerState.intValue,
                    mediaTitle,
                    durationState.value.currentPositionMs / 1000,
                    titleState.value,
                )
                analytics.trackFavouriteClick(
                    actionType = "alarm",
                    contentTitle = titleState.value,
                    contentJson = contentJson,
                    pageLoadTimeMs = pageLoadTime,
                )
                // Passes the song's id, title, thumbnail, audio URL and singer as the set-alarm
                // screen arguments.
                nav.navigate(
                    Screen.MusicSetAlarm(
                        songId = mediaId,
                        songTitle = mediaTitle,
                        thumbnailUrl = song.thumbnailImage,
                        audioUrl = song.audioUrl,
                        singer = song.singer,
                    )
                )
            }
        }
    }
}
