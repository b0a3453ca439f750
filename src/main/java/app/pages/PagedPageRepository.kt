/*
 * Builds a stream of ScreenElement pages for one page key, backed by GenericScreenPagingSource
 * over the given API.
 */
package app.pages

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.navigation2.ScreenElement
import generic.screen.GenericScreenPagingSource as DispatchTask
import generic.screen.GenericScreenApi
import kotlinx.coroutines.flow.Flow

class PagedPageRepository(
    private val genericScreenApi: GenericScreenApi
) {
    fun pagedPages(pageKey: String): Flow<PagingData<ScreenElement>> {
        // Each call creates a new Pager with page size 5. The factory creates a fresh source
        // whenever Paging asks, as after invalidation.
        return Pager(
            config = PagingConfig(
                pageSize = 5
            ),
            pagingSourceFactory = {
                DispatchTask(
                    genericScreenApi = genericScreenApi,
                    pageKey = pageKey
                )
            }
        ).flow
    }
}
