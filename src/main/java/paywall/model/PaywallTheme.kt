/*
 * Holds paywall theme settings, serialized through its @Serializable annotation; every property is
 * nullable and defaults to null, so any key may be missing from the input.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaywallTheme(
    @SerialName("background") val background: ColorComponentV0? = null,
    @SerialName("cta_color") val ctaColor: String? = null,
    @SerialName("highlight_color") val highlightColor: String? = null,
    @SerialName("text_color") val textColor: String? = null,
    @SerialName("footer_background") val footerBackground: ColorComponentV0? = null,
    @SerialName("footer_top_border") val footerTopBorder: PaywallFooterTopBorder? = null,

)
