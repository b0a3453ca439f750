/*
 * Gives the offerings store screen network loads for the store list and for a store's products. It
 * also offers stored products either as a live stream or as a one-off snapshot. The streaming
 * variant wraps the repository Flow with asLiveData. The suspend variants take only the first
 * emitted list, so they must be called from a coroutine.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.first
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListResponse
import androidx.lifecycle.asLiveData
import network.Resource

class OfferingsStoreListViewModel(
    private val  offeringsRepository: OfferingsRepository
) : ViewModel() {

    fun loadOfferingsStore(
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsStoreListResponse>> {
        return offeringsRepository.loadOfferingsStoreList(queryParamMap)
    }

    fun getAllItems(): LiveData<List<Product>> {
        return offeringsRepository.getAllItems().asLiveData()
    }


    /** Get List of items once**/
    suspend fun getAllItemsFlow():List<Product> {
        // Suspends until first() returns a single result from the flow, for callers that need a
        // snapshot rather than updates.
        return offeringsRepository.getAllItems().first()
    }

    /**
     * storeId may be null and is forwarded unchanged. first() stops collecting after one emission
     * and throws if the flow completes without emitting.
     */
    suspend fun getItemsWithStoreIdOnce(storeId:String?): List<Product> {
        return offeringsRepository.getItemWithStoreId(storeId).first()
    }


    fun loadOfferingsProducts(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsProductListResponse>> {
        // Both storeId and the query map go to the repository; the store's products come back
        // wrapped in Resource.
        return offeringsRepository.loadOfferingsProductsList(storeId,queryParamMap)
    }
}
