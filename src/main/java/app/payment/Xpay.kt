/*
 * Describes the Xpay variant of PaymentGatewayDetails; xintentid and fwrd_url are required, and
 * callback_url defaults to null when absent.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.payment.data.PaymentGatewayDetails.Xpay")
data class Xpay(
    @SerialName("xintentid") val xIntentId: String,
    @SerialName("fwrd_url") val fwrdUrl: String,
    @SerialName("callback_url") val callbackUrl: String? = null
): PaymentGatewayDetails
