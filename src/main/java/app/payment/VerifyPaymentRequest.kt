package app.payment

import kotlinx.serialization.Serializable

/**
 * The wire keys and the set of required fields are defined by VerifyPaymentRequestSerializer.
 * rzPaymentId has no default, so callers must pass it explicitly, even as null.
 */
@Serializable(with = VerifyPaymentRequestSerializer::class)
data class VerifyPaymentRequest(
    val serviceType: String,
    val paymentGateway: String,
    val orderId: String,
    val rzOrderId: String,
    val rzPaymentId: String?,
    val rzSignature: String,
    val xpayCallbackUrl: String? = null,
    val rzSubscriptionId: String? = null,
    val isSubscription: Boolean? = null,
    val system: String? = null
)
