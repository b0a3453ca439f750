/*
 * Result of placing an order: ids plus optional payment details, with a string key constant in the
 * companion.
 */
package com.fennevia.v2.payment.data.model.placeOrder

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * primaryId has no annotation, so its JSON key is "primaryId" itself.
 */
data class PlaceOrderResponse(
    val primaryId: Int,

    @SerializedName("booking_id")
    val bookingId: Int?,

    @SerializedName("order_id")
    val orderId: String,

    @SerializedName("payment_info")
    val paymentInfo: PaymentInfo?
) : Serializable {
    companion object {
        const val PLACE_ORDER_MODEL = "place_order_model"
    }
}
