package store.network

import kotlinx.coroutines.flow.Flow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.recommendations.TeltazaApi
import app.recommendations.TeltazaPagingSource
import app.ui6.DownloadState
import teltaza.data.TeltazaCartRequest
import teltaza.data.TeltazaCtaBar
import kotlinx.coroutines.flow.flow

class StoreRepository(
    val api: TeltazaApi
) {

    /**
     * Returns the API flow as is; nothing here collects it, so no request is made until a caller
     * collects the returned flow.
     */
    fun fetchStoreItems(storeId: String, request: TeltazaCtaBar): Flow<*> {
        return api.getItemsList(storeId, request)
    }

    fun fetchStoreOffers(storeId: String, request: TeltazaCartRequest): Flow<*> {
        return api.getOffers(request)
    }

    suspend fun getAddressForm(storeId: String): DownloadState = api.getAddressForm(storeId)

    fun fetchStorePage(
        pageNo: Int,
        storeId: String,
        sortBy: String?
    ): Flow<*> {
        // The API takes the store id before the page number, the reverse of this method's
        // parameter order.
        return api.getStorePage(storeId, pageNo, sortBy)
    }

    /**
     * The store listing's first page for [query] (its filter tag) and [filters] (ProductViewModel's
     * search), as a flow that requests on collection.
     */
    fun searchProducts(query: String?, filters: Map<String, String>): Flow<DownloadState> = flow {
        emit(api.getTeltazaStores(1, query, filters, null, null))
    }

    /**
     * The store listing for [filterId] and [filters], paged by [TeltazaPagingSource] (its factory is the
     * decompiled app/dispatch/DeferredAction.kt case 18); the first page's response, and a paywall page, go to [onPageLoaded].
     */
    fun getTeltazaStores(filterId: String?, filters: Map<String, String>, onPageLoaded: (Any?) -> Unit): Flow<PagingData<Any>> =
        Pager(PagingConfig(pageSize = 10)) { TeltazaPagingSource(api, filterId, filters, onPageLoaded) }.flow
}
