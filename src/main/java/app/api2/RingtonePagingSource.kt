/*
 * Loads ringtone cards for Paging by running fetchRingtones for one page number and turning its
 * first settled state into a page, a backend error or a general error. Page keys start at 1 and
 * step by one.
 */
package app.api2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.payload.RingtonePlaylistData
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.BackendErrorException
import app.ui6.LoadingState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class RingtonePagingSource(
    private val ringtoneApi: RingtoneApi,
    private val query: String?,
    private val category: String?
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchor = state.anchorPosition ?: return null

        val closest = state.closestPageToPosition(anchor)
        // For example, if the closest page has prevKey 2, the refresh starts at 3; if it is the
        // first page with nextKey 2, it starts at 1.
        return closest?.prevKey?.plus(1) ?: closest?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null query gives an empty page with no neighbours, so paging stops without a request.
        if (query == null) return LoadResult.Page(emptyList(), null, null)

        val page = params.key ?: 1

        return try {

            // first skips LoadingState and stops collecting at the first settled state; if none
            // arrives it throws, and the catch turns that into an error result.
            val result = flow<DownloadState> {
                fetchRingtones(
                    ringtoneApi, query,
                    page = page,
                    category = category
                )
            }.first { it !is LoadingState }

            when (result) {
                is ApiStateSuccess<*> -> {
                    // If the data has another type this cast throws, which also ends in
                    // LoadResult.Error.
                    val data = result.data as RingtonePlaylistData

                    LoadResult.Page<Int, Any>(
                        data = data.cards,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (data.isLastPage==true) null else page + 1
                    )
                }

                is BackendError -> {
                    LoadResult.Error(BackendErrorException(result.type))
                }

                else ->{
                    LoadResult.Error(
                        Exception(
                            "Unable to load ringtones"
                        )
                    )
                }
            }

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
