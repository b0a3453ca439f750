package app.ui3

import androidx.navigation.NavController
import app.flow6.MusicRemoteSource
import app.music.player.MusicQueue
import app.music.player.PlaybackController
import com.fennevia.common.navigation.Screen

/** Fetches the tracks; if there are any, queues them and opens the music player on the first one. */
internal suspend fun launchPlayer(
    repository: MusicRemoteSource,
    contentType: String,
    selectedSection: String,
    listPresenter: PlaybackController,
    navigator: NavController,
) {
    // With no tracks returned the queue and player are left unchanged and no navigation happens.
    val sectionSongs = repository.fetchTracks(contentType, selectedSection)
    if (sectionSongs.isNotEmpty()) {
        // The queue is replaced and loaded starting at index 0, position 0, so the player screen
        // opens on the first song.
        MusicQueue.replaceSongs(0, sectionSongs)
        listPresenter.loadQueue(0, 0L, sectionSongs)
        navigator.navigate(
            Screen.MusicPlayer(
                songId = sectionSongs.first().id,
                title = sectionSongs.first().title,
                playlistId = contentType,
            ),
        )
    }
}
