package app.flow6

import app.alarm.AlarmRepository
import app.flow5.MusicApiClient
import app.music.model.SavedSong
import app.music.player.MusicFileStore
import app.ui6.ApiStateSuccess
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File

class OfflineMusicRepository(
    private val localDataSource: AlarmRepository,
    private val fileStorage: MusicFileStore,
    private val musicApi: MusicApiClient
) {
    private val httpClient = HttpClient(OkHttp) {}

    suspend fun fetchSongPage(page: Int): Pair<List<SavedSong>, Boolean> {
        val response = musicApi.getUserSongs(page)
        if (response !is ApiStateSuccess) {
            // An error is reported as no more pages rather than thrown.
            return Pair(emptyList(), false)
        }

        val playlistData = response.data ?: return Pair(emptyList(), false)
        // Example: page 2 of 3 has more pages; page 3 of 3 does not.
        val hasMore = playlistData.currentPage < playlistData.totalPages
        val songs = playlistData.songs.map { song ->
            val localFile = File(fileStorage.musicDir, "${song.id}.mp3")
            SavedSong(
                songId = song.id, title = song.title, singer = song.singer,
                thumbnailUrl = song.thumbnailImage, audioUrl = song.audioUrl,
                localFilePath = if (localFile.exists()) localFile.absolutePath else null,
                savedAt = 0L,
                lyricsUrl = song.lyricsUrl, videoPreviewUrl = song.videoPreviewUrl
            )
        }
        return Pair(songs, hasMore)
    }

    /**
     * Despite the name, this deletes the local file and alarm rows, then unfavourites the song and
     * returns the server's toast text or null.
     */
    suspend fun resolveSongUrl(songId: String): String? {
        // Local removal runs first and is not undone if the remote call fails.
        fileStorage.deleteSong("$songId.mp3")
        localDataSource.alarmDao.deleteBySongId(songId)

        return when (val res = musicApi.removeFavourite(songId)) {
            is ApiStateSuccess -> res.data?.toastMessage?.message
            else -> null
        }
    }
}
