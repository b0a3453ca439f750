/*
 * Forwards each payment use-case call unchanged to the injected PaymentRepo and returns the
 * repository's LiveData as is. The use-case layer adds no caching, mapping or error handling of
 * its own.
 */
package com.fennevia.v2.payment.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse
import com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.VerifyPaymentBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.payment.data.repository.PaymentRepo
import network.Resource

/**
 * The repository comes in through the constructor and is the only dependency every method uses.
 */
class PaymentUCImpl(
    private val paymentRepo: PaymentRepo,
) : PaymentUseCase {

    override fun loadPaymentSuccessSteps(pageName: String):
            LiveData<Resource<OfferingsStepsResponse?>> =
        paymentRepo.loadPaymentSuccessSteps(pageName)

    override fun placeOrderAPI(placeOrderBody: PlaceOrderBody): LiveData<Resource<PlaceOrderResponse?>> =
        paymentRepo.placeOrderAPI(placeOrderBody)

    /**
     * paymentId and the body are passed in the same order as the repository signature, which takes
     * both by position.
     */
    override fun verifyPayment(
        paymentId: String,
        verifyPaymentBody: VerifyPaymentBody
    ): LiveData<Resource<PostPaymentResponse?>> =
        paymentRepo.verifyPayment(paymentId, verifyPaymentBody)

    override fun getPayment(paymentId: String): LiveData<Resource<PostPaymentResponse?>> =
        paymentRepo.getPayment(paymentId)
}
