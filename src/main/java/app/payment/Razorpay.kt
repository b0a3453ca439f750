package app.payment

import kotlinx.serialization.Serializable

/**
 * planId has no default value, so it must be present when decoding, although it may be null.
 */
@Serializable
data class Razorpay(
    val customerId: String? = null,
    val isRecurring: Boolean? = null,
    val orderId: String,
    val appKey: String,
    val planId: String?,
    val txnType: String,
    val subscriptionId: String? = null
): PaymentGatewayDetails
