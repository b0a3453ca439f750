package app.recommendations

import androidx.paging.PagingSource
import androidx.paging.PagingState
import teltaza.data.TeltazaStoresResponse
import kotlinx.coroutines.flow.first
import paywall.PaywallData
import status.StatusApi
import status.network.StatusListData
import app.ui6.ApiState
import app.ui6.AppException
import widgets.mapWidgets

/**
 * One source, two feeds: mode 0 pages store listings through ApiClient with TeltazaL1PageKey
 * keys, and mode 1 pages statuses through StatusApi with Int keys. The api and extraParams casts
 * in load depend on the constructor having set mode.
 */
class TeltazaPagingSource : PagingSource<Any, Any> {
    val onPageLoaded: (Any?) -> Unit
    val api: Any
    val filterId: String?
    val extraParams: Any?
    val mode: Int

    constructor(teltazaApi: ApiClient, filterId: String?, extraParams: Map<String, String>, onPaywallDetected: (Any?) -> Unit) {
        this.mode = 0
        this.api = teltazaApi
        this.filterId = filterId
        this.extraParams = extraParams
        this.onPageLoaded = onPaywallDetected
    }

    constructor(statusApi: StatusApi, filterId: String, extra: String?, onFirstPage: (Any?) -> Unit) {
        this.mode = 1
        this.api = statusApi
        this.filterId = filterId
        this.extraParams = extra
        this.onPageLoaded = onFirstPage
    }

    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> {
        return when (mode) {
            0 -> {
                // A null key means the first load or a refresh, so it starts at page 1 with no
                // counts, which also leaves those query parameters out.
                val key = (params.key as TeltazaL1PageKey? ?: TeltazaL1PageKey(1, null, null))
                try {
                    val apiClient = (this).api as ApiClient
                    val response = apiClient.getTeltazaStores(
                        key.page,
                        (this).filterId,
                        (this).extraParams as Map<String, String>,
                        key.yodaCount,
                        key.hermesCount
                    )
                    val resource = response as? ApiState.Success<*> ?: return when (response) {
                        is ApiState.Error -> LoadResult.Error(AppException(response.message, response.source))
                        else -> LoadResult.Error(Exception("Something went wrong, please try again."))
                    }
                    val data = resource.data as TeltazaStoresResponse
                    val payload = data.data
                    if (payload.cards != null && payload.widgets != null && payload.footer != null) {
                        (this).onPageLoaded.invoke(
                            PaywallData(
                                payload.title,
                                payload.cards ?: emptyList(),
                                payload.widgets ?: emptyList(),
                                payload.footer ?: emptyList(),
                                payload.meta
                            )
                        )
                        // A paywall replaces the list: the page is empty and has no keys, so
                        // paging stops here and the callback alone gets the content.
                        return LoadResult.Page(emptyList(), null, null)
                    }
                    // Drop items whose id was already seen; items without an id are always kept
                    val seenIds = LinkedHashSet<String>()
                    // Only forward paging is supported; the next key carries the server's counts,
                    // so page 3 is requested with the counts returned by page 2.
                    return LoadResult.Page(
                        mapWidgets(payload.header).filter { item -> item.id == null || seenIds.add(item.id!!) },
                        null,
                        if (data.isLastPage) null else TeltazaL1PageKey(key.page + 1, data.nextYodaCount, data.nextHermesCount)
                    )
                } catch (e: Exception) {
                    return LoadResult.Error(e)
                }
            }
            else -> {
                val pageNo = (params.key as Int?) ?: 1
                try {
                    val statusApi = (this).api as StatusApi
                    return when (val result = statusApi.getStatuses(filterId!!, (this).extraParams as String?, pageNo)
                        .first { it !is ApiState.Loading }) {
                        is ApiState.Success<*> -> {
                            val responseData = result.data as StatusListData
                            // The header callback fires only for page 1, so appended pages don't
                            // replace it.
                            if (pageNo == 1) {
                                (this).onPageLoaded.invoke(responseData.header)
                            }
                            val seenIds = LinkedHashSet<String>()
                            LoadResult.Page(
                                mapWidgets(responseData.statuses).filter { item -> item.id == null || seenIds.add(item.id!!) },
                                if (pageNo == 1) null else pageNo - 1,
                                if (responseData.isLastPage == true) null else pageNo + 1
                            )
                        }
                        is ApiState.Error -> LoadResult.Error(Exception(result.message))
                        // This branch runs only if Loading is an ApiState.Success or
                        // ApiState.Error subtype, which the filter above leaves as the sole way to
                        // reach it.
                        ApiState.Loading -> LoadResult.Error(Exception("Unable to load statuses"))
                    }
                } catch (e: Exception) {
                    return LoadResult.Error(e)
                }
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Any, Any>): Any? {
        return when (mode) {
            // Refresh always restarts from page 1 because the next key depends on counts from the
            // page before it, which cannot be rebuilt from a position.
            0 -> null
            else -> {
                val anchorPosition = state.anchorPosition ?: return null
                val closestPageToPosition = state.closestPageToPosition(anchorPosition) ?: return null
                // Rebuilds the anchor page's number from a neighbour key: prevKey 2 gives page 3,
                // and nextKey 4 with no prevKey gives page 3.
                if (closestPageToPosition.prevKey != null) {
                    (closestPageToPosition.prevKey as Int) + 1
                } else if (closestPageToPosition.nextKey != null) {
                    (closestPageToPosition.nextKey as Int) - 1
                } else {
                    null
                }
            }
        }
    }
}
