/*
 * Loads playlist pages for Paging by taking one result from the music API per key. A success
 * becomes a page of cards, and a backend failure becomes a load error. Keys are page numbers
 * starting at 1. The first page also reports its header title through onHeaderReceived.
 */
package app.flow5

import app.ui6.ApiStateSuccess
import app.ui6.AppException
import app.ui6.BackendError
import app.ui6.LoadingState
import app.navigation2.ScreenElement
import app.navigation2.TextComponent
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.first

class PlaylistPagingSource(
    private val musicApi: MusicApiClient,
    private val playlistId: String?,
    private val audioType: String?,
    private val playlistName: String? = null,
    private val onHeaderReceived: (String?) -> Unit = {}
) : PagingSource<Int, ScreenElement>() {

    override fun getRefreshKey(state: PagingState<Int, ScreenElement>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key from a neighbour: prevKey 2 gives 3, or with no
            // prevKey, nextKey 4 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ScreenElement> {
        // A null key means the initial load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            // first skips LoadingState emissions and takes the first other state; if the flow ends
            // without one, the exception it throws becomes a LoadResult.Error in the catch below.
            when (val response = musicApi.fetchPlaylist(playlistId, page.toInt(), audioType, playlistName)
                .first { it !is LoadingState }) {
                is ApiStateSuccess -> {
                    val cards = response.data.cards
                    if (page == 1) {
                        // Only the first page looks for a header, using the title of its first
                        // TextComponent; a null title leaves the callback uncalled.
                        val headerText = cards.filterIsInstance<TextComponent>().firstOrNull()?.header?.title
                        headerText?.let { onHeaderReceived(it) }
                    }

                    // Paging stops only when isLastPage is exactly true; a null flag still
                    // requests page + 1.
                    LoadResult.Page(
                        data = cards,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (response.data.isLastPage == true) null else page + 1,
                    )
                }

                is BackendError -> {
                    // Backend errors carry their type and HTTP code in an AppException.
                    LoadResult.Error(
                        AppException(
                            errorType = response.type,
                            backendHttpCode = response.backendCode,
                        ),
                    )
                }

                LoadingState -> {
                    LoadResult.Error(Exception("Unable to load playlist"))
                }
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
