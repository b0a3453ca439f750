/*
 * Exposes order placement to the payment screen by forwarding a PlaceOrderBody to PaymentUseCase
 * and returning its LiveData Resource, alongside an Analytics instance and a nullable holder for a
 * place-order response.
 */
package com.fennevia.v2.payment.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.helper.Analytics
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.payment.domain.usecase.PaymentUseCase
import network.ApiClient
import network.Resource

class PaymentViewModel(
    private val apiClient: ApiClient,
    val analyticsInstance: Analytics,
    private val paymentUseCase: PaymentUseCase
) :
    ViewModel() {
    var placeOrderResponse: PlaceOrderResponse? = null

    /**
     * Each call issues a new place-order request through the use case.
     */
    fun callPlaceOrderAPI(placeOrderBody: PlaceOrderBody): LiveData<Resource<PlaceOrderResponse?>> = paymentUseCase.placeOrderAPI(placeOrderBody)

}
