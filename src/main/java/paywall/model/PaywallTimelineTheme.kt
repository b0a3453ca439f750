/*
 * Serializable timeline styling read from snake_case keys, where unset values fall back to radius
 * 12, thickness 1, and null colors and dot.
 */
package paywall.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class PaywallTimelineTheme(
    @SerialName("background_color") val backgroundColor: String? = null,
    @SerialName("corner_radius") val cornerRadius: Float = 12F,
    @SerialName("divider_color") val dividerColor: String? = null,
    @SerialName("divider_thickness") val dividerThickness: Float = 1F,
    val dot: PaywallTimelineDotTheme? = null
)
