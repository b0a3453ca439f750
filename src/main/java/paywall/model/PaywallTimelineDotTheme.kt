package paywall.model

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
    val borderWidth: Float = 1.5f,
    /** Connector line width (default: 1.5) */
    val connectorWidth: Float = 1.5f,
    /** Spacing between dot and text (default: 10.0) */
    val textSpacing: Float = 10.0f,
    /** Spacing between timeline steps (default: 16.0) */
    val stepSpacing: Float = 16.0f,
    /** Horizontal padding (default: 16.0) */
    val paddingHorizontal: Float = 16.0f,
    /** Vertical padding (default: 12.0) */
    val paddingVertical: Float = 12.0f,
    /** Color for the active dot */
    val activeDotColor: String? = null,
    /** Fill color for upcoming dots */
    val upcomingDotFillColor: String? = null,
    /** Border color for upcoming dots */
    val upcomingDotBorderColor: String? = null,
    /** Color for the connector line between dots */
    val connectorColor: String? = null
)
