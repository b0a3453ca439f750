package app.payment

import kotlinx.serialization.Serializable

/** XPAY payment data. */
@Serializable(with = XpayPaymentDataSerializer::class)
data class XpayPaymentData(
    val xIntentId: String? = null,
    val fwrdUrl: String? = null,
    val callbackUrl: String? = null,
)
