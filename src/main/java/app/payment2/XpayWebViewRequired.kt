package app.payment2

/**
 * Result emitted when the XPay order must be completed inside a WebView.
 *
 * @param url         XPay page URL to load in the WebView.
 * @param callbackUrl Callback URL, or null.
 * @param xIntentId   XPay intent identifier.
 */
data class XpayWebViewRequired(
    val url: String,
    val callbackUrl: String?,
    val xIntentId: String
) : PaymentFlowBase()
