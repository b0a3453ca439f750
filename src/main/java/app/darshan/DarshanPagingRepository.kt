package app.darshan

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import app.flow10.MandirApiService

class DarshanPagingRepository(
    @JvmField val darshanApi: MandirApiService
) {
    fun pagingData(
        templeSlug: String,
        darshanVrittiList: List<String>,
        count: Int,
        onResult: (Any?, Any?) -> Any?,
        isAdvForPackages: Boolean,
        isAdvForDarshan: Boolean,
        isOnlyAvailable: Boolean?
    ): Flow<PagingData<DarshanProduct>> {
        // A fresh DarshanPagingSource is built on each invalidation. The prefetchDistance of 60
        // exceeds the pageSize of 50, so loading starts more than one page before the end is
        // reached.
        return Pager(
            config = PagingConfig(pageSize = 50, prefetchDistance = 60),
            pagingSourceFactory = {
                DarshanPagingSource(
                    darshanApi = darshanApi,
                    templeSlug = templeSlug,
                    darshanVrittiList = darshanVrittiList,
                    count = count,
                    onResult = onResult,
                    isAdvForPackages = isAdvForPackages,
                    isAdvForDarshan = isAdvForDarshan,
                    isOnlyAvailable = isOnlyAvailable
                )
            }
        ).flow
    }
}
