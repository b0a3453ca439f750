package payment.model

/**
 * Groups a payment URL, an optional callback URL and the xIntentId.
 */
data class XpayPaymentIntent(
    val url: String,
    val callbackUrl: String?,
    val xIntentId: String,
)
