package app.payment

import kotlinx.serialization.Serializable

/**
 * XpaySerializer maps these properties to the wire keys xintentid, fwrd_url and callback_url.
 */
@Serializable(with = XpaySerializer::class)
data class Xpay(
    val xIntentId: String,
    val fwrdUrl: String,
    val callbackUrl: String? = null
): PaymentGatewayDetails
