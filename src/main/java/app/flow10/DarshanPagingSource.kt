/*
 * Serves Darshan photo cards to Paging 3 page by page. A page-0 load can be answered from
 * caller-supplied initial items without a request. Every other load goes through `fetchGodsPage`
 * with the fixed query and filter flags. Each fetched page is reported through `onPageLoaded`.
 * Backend and transport failures become `LoadResult.Error` instead of being thrown.
 */
package app.flow10

import app.ui6.ApiStateSuccess
import app.ui6.AppException
import app.ui6.BackendError
import app.mandir2.PhotoDarshanComponent
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult.Error
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadResult.Page
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource.LoadParams

class DarshanPagingSource(
    private val darshanApi: MandirApiService,
    private val query: String?,
    private val initialItems: List<PhotoDarshanComponent>?,
    private val initialTotal: Int,
    private val onPageLoaded: ((Int, List<PhotoDarshanComponent>) -> Unit)?,
    private val forceRefresh: Boolean,
    private val includeArchived: Boolean,
    private val isFavorite: Boolean? = null
) : PagingSource<Int, PhotoDarshanComponent>() {

    /**
     * Refresh derives the page key from the loaded page closest to the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, PhotoDarshanComponent>): Int? {
        // With no anchor the result is null and Paging chooses the key. Otherwise a closest page
        // whose prevKey is 2 yields key 3, and a first page (prevKey null) yields 0.
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { page -> page.prevKey?.plus(1) ?: 0 }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhotoDarshanComponent> =
        try {
            val page = params.key ?: 0
            // The initial page is returned without a request, and its nextKey is `initialTotal`
            // rather than 1. The next load therefore asks the API for page `initialTotal`.
            if (page == 0 && initialItems != null) {
                Page(
                    data = initialItems,
                    prevKey = null,
                    nextKey = initialTotal
                )
            } else {
                when (val result = darshanApi.fetchGodsPage(page, query, forceRefresh, includeArchived, isFavorite)) {
                    is ApiStateSuccess -> {
                        // Non-photo cards are dropped before the emptiness check. A page holding
                        // only other card types therefore ends paging.
                        val models = result.data.cards.filterIsInstance<PhotoDarshanComponent>()
                        // The callback sees only the filtered models, together with the page index
                        // they came from.
                        onPageLoaded?.invoke(page, models)
                        Page(
                            data = models,
                            prevKey = if (page == 0) null else page - 1,
                            nextKey = if (models.isNotEmpty()) page + 1 else null
                        )
                    }
                    is BackendError -> Error(AppException(result.message, result.type))
                    else -> Error(Exception())
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by the call or the callback are returned as an error result, so
            // Paging shows an error state instead of crashing.
            Error(e)
        }
}
