package com.fennevia.v2.monetisation.offerings.domain.usecase

import androidx.lifecycle.LiveData

import com.google.gson.JsonObject
import com.fennevia.v2.monetisation.offerings.model.orderStatus.VideoFullfillmentIndicatorModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse

import retrofit2.Response

import network.Resource

/**
 * Reads come back as LiveData wrapped in Resource for observers; the video indicator post is a
 * one-shot suspend call returning Response.
 */
interface OfferingPoojaStatusUseCase {

    fun loadPoojaOrderStatus(
        productId: String,
        queryParamMap: java.util.HashMap<String, String>
    ): LiveData<Resource<OfferingsPoojaOrderStatusResponse>>
    /**
     * pageType is passed through untouched; its allowed values are set by the repository.
     */
    fun loadReorderCard(pageType: String): LiveData<Resource<OfferingsPoojaReorderResponse>>

    suspend fun postVideoFullfillmentIndicator(videoFullfillmentIndicatorModel: VideoFullfillmentIndicatorModel): Response<JsonObject>
}
