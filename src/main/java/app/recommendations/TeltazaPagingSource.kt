/*
 * Loads one page of store listings for each Paging call and reports parts of the response through
 * onPageLoaded. The response for page 1 is always passed on whole. When a page carries a header,
 * widgets and a footer, the page is treated as a paywall: a PaywallData object is sent to
 * onPageLoaded, and an empty page with no next key ends paging. Otherwise the cards are
 * deduplicated, and the next key is built from the counts in the response.
 */
package app.recommendations

import androidx.paging.PagingSource
import androidx.paging.PagingState
import teltaza.data.TeltazaStoresResponse
import paywall.model.HeaderTitleWidgetV0
import paywall.model.PaywallData
import app.ui6.ApiState
import app.ui6.AppException

/**
 * Pages store listings through [TeltazaApi] with TeltazaL1PageKey keys. (The statuses feed this
 * class also paged is app.recommendations.KeyPagingSource.)
 */
class TeltazaPagingSource(
    val api: TeltazaApi,
    val filterId: String?,
    val extraParams: Map<String, String>,
    val onPageLoaded: (Any?) -> Unit,
) : PagingSource<Any, Any>() {

    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> {
        // The first load has no key, so it starts at page 1 with no counts. A key of another type
        // throws ClassCastException, which the catch below returns as an Error.
        val key = (params.key as TeltazaL1PageKey? ?: TeltazaL1PageKey(1, null, null))
        try {
            val response = api.getTeltazaStores(
                key.page,
                filterId,
                extraParams,
                key.yodaCount,
                key.hermesCount
            )
            // Error keeps its message and type inside AppException. Any other non-Success state
            // gets a generic message.
            val resource = response as? ApiState.Success<*> ?: return when (response) {
                is ApiState.Error -> LoadResult.Error(AppException(response.message, response.type))
                else -> LoadResult.Error(Exception("Something went wrong, please try again."))
            }
            val data = resource.data as TeltazaStoresResponse
            val payload = data.data
            val header = payload.header
            val widgets = payload.widgets
            val footer = payload.footer
            // The first page is handed on whole: the listing draws its header and footer around the cards.
            if (key.page == 1) onPageLoaded.invoke(data)
            if (header != null && widgets != null && footer != null) {
                // On page 1, onPageLoaded therefore runs twice: first with the full response, then
                // with this PaywallData.
                onPageLoaded.invoke(
                    PaywallData(
                        payload.pageConfig,
                        header.filterIsInstance<HeaderTitleWidgetV0>(),
                        widgets,
                        footer,
                        payload.popup
                    )
                )
                return LoadResult.Page(emptyList(), null, null)
            }
            // Drop items whose id was already seen; items without an id are always kept
            val seenIds = LinkedHashSet<String>()
            return LoadResult.Page(
                payload.cards.filter { item -> item.id == null || seenIds.add(item.id!!) },
                null,
                if (data.isLastPage) null else TeltazaL1PageKey(key.page + 1, data.nextYodaCount, data.nextHermesCount)
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * With no refresh key, a refresh restarts at page 1 through the default key above.
     */
    override fun getRefreshKey(state: PagingState<Any, Any>): Any? = null
}
