/*
 * Holds a gateway order id, a token and an optional intent URL as one PaymentGatewayDetails
 * variant, read from snake_case JSON keys.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.payment.data.PaymentGatewayDetails.PhonePe")
data class PhonePe(
    @SerialName("pg_order_id") val orderId: String,
    @SerialName("token") val token: String,
    @SerialName("intent_url") val intentUrl: String? = null,
) : PaymentGatewayDetails {
    companion object
}
