/*
 * Describes one tool state as a description, call-to-action text, deeplink and button background
 * colour, read from snake_case JSON keys, with every field optional.
 */
package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToolStateDescription(
    @SerialName("description") val description: String? = null,
    @SerialName("cta_text") val ctaText: String? = null,
    @SerialName("deeplink") val deeplink: String? = null,
    @SerialName("btn_bg_color") val btnBgColor: String? = null
) {
    companion object
}
