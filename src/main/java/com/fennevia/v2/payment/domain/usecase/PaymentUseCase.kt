/*
 * Defines the payment operations the UI layer calls: loading post-payment steps for a page,
 * placing an order, verifying a payment and fetching one by id. The signatures match PaymentRepo
 * one for one, and each result is a LiveData of Resource whose response may be null.
 */
package com.fennevia.v2.payment.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse
import com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.VerifyPaymentBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import network.Resource

interface PaymentUseCase {
    fun loadPaymentSuccessSteps(pageName: String):
            LiveData<Resource<OfferingsStepsResponse?>>

    fun placeOrderAPI(placeOrderBody: PlaceOrderBody): LiveData<Resource<PlaceOrderResponse?>>

    fun verifyPayment(
        paymentId: String,
        verifyPaymentBody: VerifyPaymentBody
    ): LiveData<Resource<PostPaymentResponse?>>

    fun getPayment(paymentId: String): LiveData<Resource<PostPaymentResponse?>>
}
