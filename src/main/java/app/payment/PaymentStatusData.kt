package app.payment

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/** A single payment-status record. */
@Serializable
data class PaymentStatusData(
    val id: String,
    val status: String,
    @SerialName("order_id") val orderId: String = "",
    @SerialName("booking_id") val bookingId: String = "",
    @SerialName("pg_order_id") val pgOrderId: String = "",
    @SerialName("rz_order_id") val rzOrderId: String = "",
    @SerialName("rz_payment_id") val rzPaymentId: String = "",
    @SerialName("payment_gateway") val paymentGateway: String? = null,
    @SerialName("success_deeplink") val successDeeplink: String? = null,
)
