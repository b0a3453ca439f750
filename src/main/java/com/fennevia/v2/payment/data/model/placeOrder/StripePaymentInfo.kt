/*
 * Carries Stripe values that Gson parses from a place-order response; `orderId` is filled from the
 * JSON key `payment_intent_id`.
 */
package com.fennevia.v2.payment.data.model.placeOrder

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class StripePaymentInfo(
    @SerializedName("payment_intent_id")
    val orderId: String?,
    @SerializedName("client_secret")
    val stripeClientSecret: String?,
    @SerializedName("publishable_key")
    val publishableKey: String?
) : Serializable
