/*
 * Keeps the user's songs in step between the server, the music folder and the local database.
 * Paging reads the server and marks songs whose "<id>.mp3" already sits in the folder.
 * downloadSong writes the audio file, then saveSong records it locally and tells the server. The
 * removal methods delete the file and local rows. Files are named by song id, so a song's file is
 * found from its id alone.
 */
package app.flow6

import alarm.ui.NonRetryableUploadExc
import app.alarm.AlarmRepository
import app.flow5.MusicApiClient
import app.music.model.MusicSong
import app.music.model.SavedSong
import app.music.player.MusicFileStore
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import kotlinx.coroutines.flow.Flow
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File

class OfflineMusicRepository(
    private val localDataSource: AlarmRepository,
    private val fileStorage: MusicFileStore,
    private val musicApi: MusicApiClient
) {
    /**
     * Used by downloadSong to stream audio files.
     */
    private val httpClient = HttpClient(OkHttp) {}

    suspend fun fetchSongPage(page: Int): Pair<List<SavedSong>, Boolean> {
        val response = musicApi.getUserSongs(page)
        if (response !is ApiStateSuccess) {
            // Any non-success answer reads as an empty page with no more pages after it.
            return Pair(emptyList(), false)
        }

        val playlistData = response.data ?: return Pair(emptyList(), false)
        // Page 2 of 3 gives true; page 3 of 3 gives false.
        val hasMore = playlistData.currentPage < playlistData.totalPages
        // savedAt stays 0 for these server rows, and localFilePath is set only when the file
        // exists right now.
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
     * Removes the song's file and alarms from the device and drops it from favourites. Returns the
     * server's toast message, or null on any other answer.
     */
    suspend fun resolveSongUrl(songId: String): String? {
        fileStorage.deleteSong("$songId.mp3")
        localDataSource.alarmDao.deleteBySongId(songId)

        // The local deletions have already happened, so a failed server call still leaves the song
        // gone from the device.
        return when (val res = musicApi.removeFavourite(songId)) {
            is ApiStateSuccess -> res.data?.toastMessage?.message
            else -> null
        }
    }

    /** The songs saved on this device, newest first. */
    fun getPendingSongs(): Flow<List<SavedSong>> = localDataSource.alarmDao.getSavedSongs()

    /** Downloads the song's audio into the music folder as "<id>.mp3"; returns its path and size in bytes. */
    suspend fun downloadSong(song: MusicSong): Pair<String, Long> {
        // A song without an audio URL fails before any network call.
        val url = song.audioUrl ?: throw IllegalStateException("No audio for ${song.title}")
        val path = httpClient.prepareGet(url).execute { response ->
            check(response.status.value in 200..299) { "Download failed (${response.status.value})" }
            fileStorage.saveSong("${song.id}.mp3", response.bodyAsChannel())
        }
        return path to File(path).length()
    }

    /**
     * Keeps the downloaded song on this device and adds it to the user's favourites. A 4xx answer
     * throws NonRetryableUploadExc; other failures throw so the caller may try again.
     */
    suspend fun saveSong(song: MusicSong, userId: Int, filePath: String, fileSize: Long) {
        // The row is written first, so the song stays saved on the device even when the call below
        // throws.
        localDataSource.alarmDao.insertSavedSong(
            SavedSong(
                songId = song.id, title = song.title, singer = song.singer,
                thumbnailUrl = song.thumbnailImage, audioUrl = song.audioUrl,
                localFilePath = filePath, savedAt = System.currentTimeMillis(),
                lyricsUrl = song.lyricsUrl, videoPreviewUrl = song.videoPreviewUrl
            )
        )
        // Only a BackendError fails: a 404 throws NonRetryableUploadExc and a 500 throws
        // IllegalStateException.
        when (val res = musicApi.addFavourite(song.id)) {
            is BackendError ->
                if (res.code in 400..499) throw NonRetryableUploadExc(res.message) else throw IllegalStateException(res.message)
            else -> Unit
        }
    }

    /** Forgets a saved song on this device: its row and its file. */
    suspend fun deletePendingSong(songId: String) {
        localDataSource.alarmDao.deleteSavedSong(songId)
        fileStorage.deleteSong("$songId.mp3")
    }
}
