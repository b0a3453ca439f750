/*
 * Feeds Paging with ScreenElements, one BhaktiApi page per load. Keys are page numbers starting at
 * 1, and the API's last-page flag stops further appends.
 */
package bhakti

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ui6.ApiState
import app.ui6.AppException
import app.ui6.BackendError
import app.navigation2.ScreenElement
import ui.screenElementsOf

class BhaktiPagingSource(
    private val api: BhaktiApi
) : PagingSource<Int, ScreenElement>() {

    override fun getRefreshKey(state: PagingState<Int, ScreenElement>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor) ?: return null
        // Works from the page nearest the anchor: a prevKey of 2 gives 3, and on the first page a
        // nextKey of 2 gives 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ScreenElement> {
        val page = params.key ?: 1
        return try {
            when (val result = api.fetchPage(page)) {
                is ApiState.Success<*> -> {
                    val data = result.data as BhaktiScreenData
                    // Elements without an id are always kept; repeated ids are dropped
                    val seenIds = LinkedHashSet<String>()
                    // seenIds is new on each load, so ids are compared within one page only: ids
                    // a, null, a, b become a, null, b.
                    val cards = screenElementsOf(data.cards).filter { element ->
                        val id = element.id
                        id == null || seenIds.add(id)
                    }

                    LoadResult.Page(
                        data = cards,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (result.isLastPage) null else page + 1
                    )
                }

                is BackendError -> LoadResult.Error(AppException(result.message, result.type))

                else -> LoadResult.Error(Exception("Something went wrong, please try again."))
            }
        } catch (e: Exception) {
            // Any exception thrown while fetching or mapping is reported as a load error,
            // including a failed cast of the data.
            LoadResult.Error(e)
        }
    }
}
