package app.recommendations

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ui6.ApiStateSuccess
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import status.network.HttpClientHolder
import status.network.StatusListData

/**
 * Pages the statuses of filter [key] from GET screen/status (0-based page numbers); the asked
 * [statusId] is sent with every page so the server puts it first. [onCount] gets each page's
 * total count for the filter.
 */
class KeyPagingSource(
    private val statusApi: HttpClientHolder,
    private val key: String,
    private val statusId: String?,
    private val onCount: (Int?) -> Unit,
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 0
        return try {
            val response = statusApi.httpClient.get("gw3/smbff/external/v1/screen/status") {
                parameter("filter_id", key)
                if (statusId != null) parameter("status_id", statusId)
                parameter("page", page)
            }
            if (response.status.value !in 200..299) {
                return LoadResult.Error(Exception("Unable to load statuses (${response.status.value})"))
            }
            val data = response.body<ApiStateSuccess<StatusListData>>().data
            onCount(data.count)
            // Hidden cards copy to null and are dropped.
            LoadResult.Page(
                data.cards.mapNotNull { it.copyElement() },
                if (page == 0) null else page - 1,
                if (data.isLastPage != false) null else page + 1,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
}
