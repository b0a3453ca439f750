/*
 * Handles a click on a song option. Kind 0 records a "Share" event and publishes a SharingRequest
 * into gratificationEndsAt, and any other kind records a "Playlist" event and sets that state to
 * true. Both read the timestamp state at click time and pass it to buildSongDetails.
 */
package app.ui3

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.music.model.MusicSong
import app.flow4.MusicPlayerTracker
import app.playback.SharingRequest

class ShareTrackAction(
    val analytics: MusicPlayerTracker,
    val selectedSong: MusicSong,
    val source: String,
    val timestamp: MutableLongState,
    val gratificationEndsAt: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val time = timestamp.longValue
                analytics.trackSongOption("Share", analytics.buildSongDetails(selectedSong, time, source))
                val id = selectedSong.id
                // The title is always included, while only the first audio type and a non-null
                // singer are added.
                val properties = buildMap<String, String> {
                    selectedSong.audioTypes?.firstOrNull()?.let {
                        put("audio_type", it)
                    }
                    put("title", selectedSong.title)
                    selectedSong.singer?.let {
                        put("singer", it)
                    }
                }
                val sharingRequest = SharingRequest(96, "music", "song", id, null, properties)
                // Storing the request in the shared state hands it to whatever observes
                // gratificationEndsAt.
                gratificationEndsAt.value = sharingRequest
            }
            else -> {
                val time = timestamp.longValue
                analytics.trackSongOption("Playlist", analytics.buildSongDetails(selectedSong, time, source))
                // Stores true, not a request, so observers must check the value's type.
                gratificationEndsAt.value = true
            }
        }
    }
}
