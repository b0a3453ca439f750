/*
 * Gives payment status screens three payment lookups, each returning a fresh LiveData of a
 * Resource straight from PaymentUseCase, so each call starts a separate request and this class
 * keeps no result itself.
 */
package com.fennevia.v2.payment.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse
import com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse
import com.fennevia.v2.payment.data.model.VerifyPaymentBody
import com.fennevia.v2.payment.domain.usecase.PaymentUseCase
import app.preferences.AppPreferences
import network.Resource

class PaymentStatusViewModel(
    private val paymentUseCase: PaymentUseCase,
    private val prefs: AppPreferences
) : ViewModel() {


    /**
     * Fetches the payment with this id; each call hands back a new LiveData, so observers must
     * subscribe to the returned value.
     */
    fun getPayment(paymentId: String): LiveData<Resource<PostPaymentResponse?>> =
        paymentUseCase.getPayment(paymentId)

    /**
     * Passes the id and body through to the use case unchanged.
     */
    fun verifyPayment(paymentId: String, verifyPaymentBody: VerifyPaymentBody): LiveData<Resource<PostPaymentResponse?>> =
        paymentUseCase.verifyPayment(paymentId,verifyPaymentBody)

    /**
     * Loads post-payment steps for the given page name.
     */
    fun loadPaymentSuccessSteps(pageName: String): LiveData<Resource<OfferingsStepsResponse?>> =
        paymentUseCase.loadPaymentSuccessSteps(pageName)


}
