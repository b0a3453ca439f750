/*
 * Serializable card styling: background, footer gradient, stroke, and title and body text colors,
 * all optional and null by default.
 */
package cart

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AstroCardStyle(
    @SerialName("card_bg") val cardBg: AstroCardBackground? = null,
    @SerialName("footer_bg") val footerBg: AstroGradient? = null,
    val stroke: AstroStroke? = null,
    @SerialName("title_color") val titleColor: String? = null,
    @SerialName("body_color") val bodyColor: String? = null,
) {
    companion object;
}
