/*
 * Bundles payment-verification identifiers into one Gson-serializable object with snake_case keys;
 * gateway-specific fields default to empty strings or false.
 */
package com.fennevia.v2.payment.data.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties such as payment_gateway use their own names as JSON keys, so renaming
 * them changes the format.
 */
data class VerifyPaymentBody(
    @SerializedName("order_id")
    val orderId: String?,

    @SerializedName("rz_order_id")
    val rzOrderId: String?,

    @SerializedName("rz_payment_id")
    val rzPaymentId: String?,

    @SerializedName("rz_signature")
    val rzSignature: String?,

    val payment_gateway: String,


    val paytm_order_id: String = "",
    val stripe_payment_id: String = "",

    @SerializedName("rz_subscription_id")
    val rzSubscriptionId: String? = "",

    @SerializedName("is_subscription")
    val subscription: Boolean? = false,
) : Serializable
