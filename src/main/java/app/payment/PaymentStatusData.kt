package app.payment

import kotlinx.serialization.Serializable

/** A single payment-status record. */
@Serializable(with = PaymentStatusDataSerializer::class)
data class PaymentStatusData(
    val id: String,
    val status: String,
    val orderId: String = "",
    val bookingId: String = "",
    val pgOrderId: String = "",
    val rzOrderId: String = "",
    val rzPaymentId: String = "",
    val paymentGateway: String? = null,
    val successDeeplink: String? = null,
)
