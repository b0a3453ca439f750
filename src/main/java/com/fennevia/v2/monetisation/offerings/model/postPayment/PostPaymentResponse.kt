/*
 * Serializable model of a payment reply, where Gson maps the snake-case order and payment id keys
 * to camel-case fields, and every field may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.postPayment

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PostPaymentResponse(
    val primaryId: Int?,
    val id: String?,

    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("rz_order_id")
    val rzOrderId: String?,
    @SerializedName("rz_payment_id")
    val rzPaymentId: String?,
    val status: String?,
) : Serializable {
    companion object{
        /**
         * Compile-time constant, so it is inlined wherever it is used.
         */
        const val POST_PAYMENT_MODEL = "post_payment_model"
    }
}
