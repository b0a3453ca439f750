package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Theme for timeline dot visual appearance.
 * All properties are optional with defaults.
 */
@Serializable
data class PaywallTimelineDotTheme(
    /** Size of the dot (default: 12.0) */
    val size: Float = 12.0f,
    /** Border width (default: 1.5) */
    @SerialName("border_width") val borderWidth: Float = 1.5f,
    /** Connector line width (default: 1.5) */
    @SerialName("connector_width") val connectorWidth: Float = 1.5f,
    /** Spacing between dot and text (default: 10.0) */
    @SerialName("text_spacing") val textSpacing: Float = 10.0f,
    /** Spacing between timeline steps (default: 16.0) */
    @SerialName("step_spacing") val stepSpacing: Float = 16.0f,
    /** Horizontal padding (default: 16.0) */
    @SerialName("padding_horizontal") val paddingHorizontal: Float = 16.0f,
    /** Vertical padding (default: 12.0) */
    @SerialName("padding_vertical") val paddingVertical: Float = 12.0f,
    /** Color for the active dot */
    @SerialName("active_dot_color") val activeDotColor: String? = null,
    /** Fill color for upcoming dots */
    @SerialName("upcoming_dot_fill_color") val upcomingDotFillColor: String? = null,
    /** Border color for upcoming dots */
    @SerialName("upcoming_dot_border_color") val upcomingDotBorderColor: String? = null,
    /** Color for the connector line between dots */
    @SerialName("connector_color") val connectorColor: String? = null
)
