package app.flow6

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.flow5.MusicApiClient
import app.music.model.MusicSong
import app.ui6.ApiStateLoading
import app.ui6.ApiStateSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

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
}
