package app.flow6

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import alarm.ui.GodPlaylistDownloadState
import alarm.ui.SelectedPlaylist
import app.flow5.MusicApiClient
import app.music.model.GodPlaylistsData
import app.music.model.MusicSong
import app.music.model.SavedSong
import app.music.model.UserPlaylistData
import app.ui6.ApiState
import app.ui6.BackendError
import app.ui6.LoadingState
import app.ui6.ApiStateLoading
import app.ui6.ApiStateSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody.Companion.toResponseBody
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class MusicRemoteSource(private val musicApi: MusicApiClient) {
    suspend fun fetchTracks(identifier: String, slug: String): List<MusicSong> {
        // Loading states are skipped. The first non-loading emission decides the result, and an
        // error gives an empty list.
        val response = musicApi.getPlaylist(identifier, 1, slug).first { it !is ApiStateLoading }
        if (response is ApiStateSuccess) {
            return response.data.songs
        }
        return emptyList()
    }

    /**
     * Returns the page's songs and a last-page flag. A missing flag, or an error, counts as last
     * so paging stops.
     */
    suspend fun fetchTracksPage(page: Int): Pair<List<MusicSong>, Boolean> {
        val response = musicApi.getTrendingSongs(page).first { it !is ApiStateLoading }
        if (response is ApiStateSuccess) {
            val playlistData = response.data
            // Only song cards are kept; other card types are dropped.
            return playlistData.songs to (playlistData.currentPage >= playlistData.totalPages)
        }
        return emptyList<MusicSong>() to true
    }

    /** One page of a playlist's songs and a last-page flag; onTitle gets the header card's title. */
    suspend fun fetchPlaylistPage(identifier: String, slug: String?, page: Int, onTitle: (String) -> Unit = {}): Pair<List<MusicSong>, Boolean> {
        val response = musicApi.getPlaylist(identifier, page, slug, onTitle).first { it !is ApiStateLoading }
        if (response is ApiStateSuccess) {
            return response.data.songs to (response.data.currentPage >= response.data.totalPages)
        }
        return emptyList<MusicSong>() to true
    }

    fun pagedTracks(
        searchQuery: String,
        identifier: String? = null,
        slug: String? = null
    ): Flow<PagingData<MusicSong>> {
        // Each factory call builds a fresh MusicPagingSource, as Paging requires after
        // invalidation. Pages request 10 items.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                MusicPagingSource(
                    repository = this,
                    searchQuery = searchQuery,
                    identifier = identifier,
                    slug = slug
                )
            }
        ).flow
    }

    /** The god playlists and the banner: Loading, then the result. */
    fun observePlaylists(): Flow<ApiState<GodPlaylistsData>> = flow {
        emit(ApiState.Loading)
        emit(musicApi.getPlaylists())
    }

    /** The selected playlist's songs, paged; no songs while nothing is selected. */
    fun observePlaylistSongs(selected: SelectedPlaylist?): Flow<PagingData<MusicSong>> =
        if (selected == null) flowOf(PagingData.empty()) else pagedTracks("", selected.id)

    /** A playlist's first page: the result, never Loading. */
    suspend fun getPlaylist(playlistId: String): ApiState<UserPlaylistData> =
        musicApi.getPlaylist(playlistId, 1, null).first { it !is ApiStateLoading }

    /** A playlist's songs, paged; a non-blank filter keeps the matching ones. */
    fun playlistItems(playlistId: String, filter: String?): Flow<PagingData<MusicSong>> =
        pagedTracks(filter.orEmpty(), playlistId)

    /** The text at url (a song's lyrics): Loading, then the text with its line breaks evened out, or the error. */
    fun observePlaylistContents(url: String): Flow<GodPlaylistDownloadState> = flow {
        emit(GodPlaylistDownloadState.Loading)
        when (val response = musicApi.getLyrics(url)) {
            is ApiStateSuccess -> {
                // "a\r\n\r\n\nb" becomes "a\n\n\nb", then every run of newlines one blank line: "a\n\nb".
                val raw = response.data.orEmpty().replace("\r\n", "\n")
                emit(GodPlaylistDownloadState.Success(Regex("\n+").replace(raw, "\n\n").trim()))
            }
            is BackendError -> emit(GodPlaylistDownloadState.Error(response.message))
            else -> Unit
        }
    }

    /** One page of the alarm songs as SavedSong (not on this device) and whether more pages follow. */
    suspend fun fetchPendingPage(page: Int): Pair<List<SavedSong>, Boolean> {
        val response = musicApi.getAlarmSongs(page)
        if (response !is ApiStateSuccess) return emptyList<SavedSong>() to false
        val data = response.data
        val songs = data.songs.map { song ->
            SavedSong(
                songId = song.id, title = song.title, singer = song.singer,
                thumbnailUrl = song.thumbnailImage, audioUrl = song.audioUrl, localFilePath = null,
                savedAt = 0L, lyricsUrl = song.lyricsUrl, videoPreviewUrl = song.videoPreviewUrl
            )
        }
        return songs to (data.currentPage < data.totalPages)
    }

    /** Removes the song from the user's favourites; an error answer throws HttpException (IOException without a status). */
    suspend fun removeSong(songId: String) {
        val response = musicApi.removeFavourite(songId)
        if (response is BackendError) {
            if (response.code < 400) throw java.io.IOException(response.message)
            throw retrofit2.HttpException(retrofit2.Response.error<Unit>(response.code, response.message.toResponseBody(null)))
        }
    }

    /** One song by id: Loading, then the song or the error. */
    fun observeMusic(songId: String): Flow<ApiState<MusicSong>> = musicApi.getSong(songId)

    /** The songs of one audio type: Loading, then the first page of them or the error. */
    fun searchMusic(audioTag: String): Flow<ApiState<List<MusicSong>>> =
        musicApi.getTrendingSongs(1, audioTag).map { state ->
            when (state) {
                is ApiStateSuccess -> ApiStateSuccess(state.data.songs, state.isLastPage)
                is BackendError -> state
                LoadingState -> LoadingState
            }
        }
}
