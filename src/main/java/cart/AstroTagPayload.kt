/*
 * Serializable tag: optional text, icon URL, gradient background and text color, each null when
 * absent from input.
 */
package cart

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AstroTagPayload(
    val text: String? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("bg_color") val bgColor: AstroGradient? = null,
    @SerialName("text_color") val textColor: String? = null,
) {
    companion object;
}
