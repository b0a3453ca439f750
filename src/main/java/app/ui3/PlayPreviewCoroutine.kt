/*
 * Creates coroutine blocks that send alarm screen analytics from current UI state. The preview
 * block reads the playing song and queue when it runs and reports the song's queue position. The
 * failure block reports the stored failure message with the selected tab's name. Either block
 * returns early and sends nothing when its required state is missing.
 */
package app.ui3

import app.flow4.AlarmAnalytics
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.music.model.MusicSong
import app.music.player.MusicPlaybackState

internal fun PlayPreviewCoroutine(
    tracker: AlarmAnalytics,
    playbackState: MutableState<MusicPlaybackState>,
    queue: MutableState<List<MusicSong>>
): suspend CoroutineScope.() -> Unit = preview@{
    val song = playbackState.value.currentSong ?: return@preview
    val songName = song.title
    // Only tracked while the song is playing
    if (!playbackState.value.isPlaying) return@preview
    // A song that is no longer in the queue gives -1 and stops the block without an event.
    val clickPosition = queue.value.indexOfFirst { it.id == song.id }
        .takeIf { it >= 0 }
        ?: return@preview
    // For example, a queue of 4 with the song at index 2 gives "song_count: 4, song: <title>,
    // artist: <singer or empty>, position: 2".
    val details = buildString {
        append("song_count: ${queue.value.size}")
        append(", song: $songName")
        append(", artist: ${song.singer.orEmpty()}")
        append(", position: $clickPosition")
    }
    tracker.trackPopularSongClick(
        position       = clickPosition,
        songCount      = queue.value.size,
        songName       = songName,
        playerSongSpot = "play_preview: $details"
    )
}

internal fun AlarmFailureCoroutine(
    tracker: AlarmAnalytics,
    failureMessage: MutableState<String?>,
    selectedTab: MutableState<AlarmTab>
): suspend CoroutineScope.() -> Unit = failure@{
    // Nothing is tracked while no failure message is set.
    val failureReason = failureMessage.value ?: return@failure
    val navigationTab = navigationTabName(selectedTab.value)
    tracker.trackAlarmFailure(
        navigationTab = navigationTab,
        failureReason = failureReason
    )
}
