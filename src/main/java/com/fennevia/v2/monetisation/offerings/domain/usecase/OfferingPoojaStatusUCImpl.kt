/*
 * Implements OfferingPoojaStatusUseCase by passing each call unchanged to the injected
 * OfferingsRepository, with no caching, mapping or error handling of its own. The two loads return
 * the repository's LiveData for observers. The video indicator post suspends and returns the raw
 * Retrofit Response, so callers must check its success themselves.
 */
package com.fennevia.v2.monetisation.offerings.domain.usecase

import androidx.lifecycle.LiveData

import com.google.gson.JsonObject
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.orderStatus.VideoFullfillmentIndicatorModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse

import retrofit2.Response

import network.Resource

class OfferingPoojaStatusUCImpl(private val offeringsRepository: OfferingsRepository) :
    OfferingPoojaStatusUseCase {
    override fun loadPoojaOrderStatus(
        productId: String,
        queryParamMap: java.util.HashMap<String, String>
    ): LiveData<Resource<OfferingsPoojaOrderStatusResponse>> {
        return offeringsRepository.loadOrderStatusPooja(productId, queryParamMap)
    }

    override fun loadReorderCard(pageType: String): LiveData<Resource<OfferingsPoojaReorderResponse>> {
        return offeringsRepository.loadReorderCard(pageType)
    }

    /**
     * This must run inside a coroutine, and any exception thrown by the repository reaches the
     * caller uncaught.
     */
    override suspend fun postVideoFullfillmentIndicator(videoFullfillmentIndicatorModel: VideoFullfillmentIndicatorModel): Response<JsonObject> {
       return offeringsRepository.postVideoFullfillmentIndicator(videoFullfillmentIndicatorModel)
    }

}
