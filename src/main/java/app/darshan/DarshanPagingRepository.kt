/*
 * Builds a paged stream of darshan product cards. Each page is loaded by DarshanPagingSource, with
 * pages of 50 and a prefetch distance of 60. pagingData hands all of its filters and the onResult
 * callback to every source the Pager creates. getDarshans makes one direct call for the first page
 * only and skips paging.
 */
package app.darshan

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import app.flow10.DarshanPagingSource
import app.flow10.MandirApiService
import app.mandir2.PhotoDarshanComponent as DarshanProduct
import app.ui6.ApiStateSuccess

class DarshanPagingRepository(
    @JvmField val darshanApi: MandirApiService
) {
    fun pagingData(
        templeSlug: String?,
        darshanVrittiList: List<DarshanProduct>?,
        count: Int,
        onResult: ((Int, List<DarshanProduct>) -> Unit)?,
        isAdvForPackages: Boolean,
        isAdvForDarshan: Boolean,
        isOnlyAvailable: Boolean?
    ): Flow<PagingData<DarshanProduct>> {
        return Pager(
            config = PagingConfig(pageSize = 50, prefetchDistance = 60),
            pagingSourceFactory = {
                DarshanPagingSource(
                    darshanApi,
                    templeSlug,
                    darshanVrittiList,
                    count,
                    onResult,
                    isAdvForPackages,
                    isAdvForDarshan,
                    isOnlyAvailable
                )
            }
        ).flow
    }

    /** The first page of [godId]'s darshan cards, as the paging source reads them (empty when the request fails). */
    suspend fun getDarshans(godId: String): List<DarshanProduct> {
        val result = darshanApi.fetchGodsPage(0, godId, false, false, null)
        // filterIsInstance drops any card of another type, so a successful page that has no
        // darshan cards also gives an empty list.
        return if (result is ApiStateSuccess) result.data.cards.filterIsInstance<DarshanProduct>() else emptyList()
    }
}
