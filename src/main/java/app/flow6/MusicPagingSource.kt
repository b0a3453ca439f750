package app.flow6

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.music.model.MusicSong

/**
 * Pages of songs from [repository]: the playlist [identifier] (audio type [slug]) when one is
 * given, else trending music. A non-blank [searchQuery] keeps only the songs whose title or
 * singer contains it. The playlist's header title goes to [onHeaderReceived] from page 1.
 */
class MusicPagingSource(
    private val repository: MusicRemoteSource,
    private val searchQuery: String? = null,
    private val identifier: String? = null,
    private val slug: String? = null,
    private val onHeaderReceived: (String?) -> Unit = {},
) : PagingSource<Int, MusicSong>() {

    override fun getRefreshKey(state: PagingState<Int, MusicSong>): Int? =
        state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MusicSong> {
        // A null key is the initial load, page 1.
        val page = params.key ?: 1
        return try {
            val (songs, isLast) = if (identifier != null) {
                repository.fetchPlaylistPage(identifier, slug, page) { if (page == 1) onHeaderReceived(it) }
            } else {
                repository.fetchTracksPage(page)
            }
            val query = searchQuery?.trim().orEmpty()
            val shown = if (query.isEmpty()) songs else songs.filter {
                it.title.contains(query, ignoreCase = true) || it.singer?.contains(query, ignoreCase = true) == true
            }
            LoadResult.Page(
                data = shown,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (isLast) null else page + 1,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
