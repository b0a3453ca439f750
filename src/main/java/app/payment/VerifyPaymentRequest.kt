/*
 * Holds the payment-verification request and maps each property to a snake_case key. The five
 * gateway and order fields and rz_payment_id have no defaults, while the callback, subscription
 * and system values default to null.
 */
package app.payment

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class VerifyPaymentRequest(
    @SerialName("service_type") val serviceType: String,
    @SerialName("payment_gateway") val paymentGateway: String,
    @SerialName("order_id") val orderId: String,
    @SerialName("rz_order_id") val rzOrderId: String,
    @SerialName("rz_payment_id") val rzPaymentId: String?,
    @SerialName("rz_signature") val rzSignature: String,
    @SerialName("xpay_callback_url") val xpayCallbackUrl: String? = null,
    @SerialName("rz_subscription_id") val rzSubscriptionId: String? = null,
    @SerialName("is_subscription") val isSubscription: Boolean? = null,
    val system: String? = null
)
