/*
 * Groups payment identifiers, an app key and nested Paytm and Stripe details; every field is
 * nullable, so missing JSON keys stay null.
 */
package com.fennevia.v2.payment.data.model.placeOrder

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties such as rz_app_key keep their names as JSON keys.
 */
data class PaymentInfo(
    @SerializedName("callback_time")
    val callbackTime: Int?,

    @SerializedName("payment_id")
    val paymentId: String?,

    @SerializedName("rz_order_id")
    val rzOrderId: String?,

    @SerializedName("rz_subscription_id")
    val rzSubscriptionId: String?,

    val rz_app_key: String?,

    val paytm_data: PaytmPaymentInfo?,

    @SerializedName("stripe_data")
    val stripeData: StripePaymentInfo?,

    val payment_gateway: String?,
) : Serializable
