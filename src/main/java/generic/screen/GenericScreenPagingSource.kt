/*
 * Pages screen elements for one page key into Paging. Each load calls fetchScreen with a 1-based
 * page number and, on success, keeps the elements after dropping repeated ids. Backend errors,
 * other states and thrown exceptions become LoadResult.Error.
 */
package generic.screen

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ui6.ApiStateSuccess
import app.ui6.AppException
import app.ui6.BackendError
import app.navigation2.ScreenElement
import ui.screenElementsOf

internal class GenericScreenPagingSource(
    private val genericScreenApi: GenericScreenApi,
    private val pageKey: String,
) : PagingSource<Int, ScreenElement>() {
    /**
     * Refresh derives the page key from the loaded page closest to the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, ScreenElement>): Int? =
        state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { page -> page.prevKey?.plus(1) ?: 1 }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ScreenElement> {
        // A null key means the initial load, so paging starts at page 1.
        val page = params.key ?: 1
        return try {
            when (val result = genericScreenApi.fetchScreen(pageKey, page)) {
                is ApiStateSuccess -> {
                    // Drops elements whose id was already seen; elements without an id are always kept
                    val seenIds = mutableSetOf<String>()
                    // seenIds lives only for this load, so duplicates are removed within a page
                    // but not across pages; ids a, b, a, null, null yield a, b, null, null.
                    val items = screenElementsOf(result.data.cards).filter { element ->
                        element.id == null || seenIds.add(element.id!!)
                    }
                    // For page 3 of a non-last response, prevKey is 2 and nextKey is 4, while page
                    // 1 has no prevKey.
                    LoadResult.Page(
                        nextKey = if (result.isLastPage) null else page + 1,
                        prevKey = if (page == 1) null else page - 1,
                        data = items,
                    )
                }

                is BackendError ->
                    LoadResult.Error(AppException(result.message, result.type))

                else ->
                    LoadResult.Error(Exception("Something went wrong, please try again."))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
