package com.fennevia.v2.payment.data.model.placeOrder

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Property orderId reads the JSON key payment_intent_id, so renaming it needs no wire change; all
 * three fields may be null.
 */
data class StripePaymentInfo(
    @JsonField("payment_intent_id")
    val orderId: String?,
    @JsonField("client_secret")
    val stripeClientSecret: String?,
    @JsonField("publishable_key")
    val publishableKey: String?
) : Serializable
