/*
 * Exposes pooja order status, reorder-card data and video fulfilment reporting to the UI by
 * passing each request to OfferingPoojaStatusUseCase. The two loaders return the use case's
 * LiveData unchanged. The fulfilment report runs in viewModelScope, which cancels it when the
 * ViewModel is cleared, and publishes its result through liv rather than through a return value.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.fennevia.v2.monetisation.offerings.domain.usecase.OfferingPoojaStatusUseCase
import com.fennevia.v2.monetisation.offerings.model.orderStatus.VideoFullfillmentIndicatorModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse
import com.fennevia.v2.uicomponents.SingleLiveEvent
import retrofit2.Response
import network.Resource
import logging.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OfferingsPoojaOrderStatusViewModel (
    private val offeringPoojaStatusUseCase: OfferingPoojaStatusUseCase
) : ViewModel() {

    fun loadPoojaOrderStatus(
        productId: String,
        queryParamMap: HashMap<String,String>
    ): LiveData<Resource<OfferingsPoojaOrderStatusResponse>> {
        return offeringPoojaStatusUseCase.loadPoojaOrderStatus(
            productId,
            queryParamMap
        )
    }

    /**
     * Holds the raw Response from each fulfilment post, so observers read the status and body
     * themselves. It is only written by postVideoFullfillmentIndicator.
     */
    val liv =  SingleLiveEvent<Response<JsonObject>>()
    fun postVideoFullfillmentIndicator(
        videoFullfillmentIndicatorModel: VideoFullfillmentIndicatorModel
    ): Job {
        // The returned Job lets a caller cancel or join the post. If the use case throws, the
        // handler logs the exception instead of letting it crash the app, and liv is not updated.
        return viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            AppLogger.log("Exception in hitting API " + exception)
        }) {
            // postValue accepts the value from any thread, whichever dispatcher the use case
            // resumes on.
            liv.postValue(
                offeringPoojaStatusUseCase.postVideoFullfillmentIndicator(
                    videoFullfillmentIndicatorModel
                )
            )
        }
    }

    fun loadReorderCard(
        pageType: String
    ): LiveData<Resource<OfferingsPoojaReorderResponse>> {
        return offeringPoojaStatusUseCase.loadReorderCard(
            pageType = pageType
        )
    }
}
