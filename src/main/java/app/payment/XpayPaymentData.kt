package app.payment

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/** XPAY payment data. */
@Serializable
data class XpayPaymentData(
    @SerialName("xintentid") val xIntentId: String? = null,
    @SerialName("fwrd_url") val fwrdUrl: String? = null,
    @SerialName("callback_url") val callbackUrl: String? = null,
)
