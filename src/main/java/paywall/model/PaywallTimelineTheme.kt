package paywall.model

/**
 * Every field has a default, so the theme can be built with no arguments.
 */
@u90.h
data class PaywallTimelineTheme(
    val backgroundColor: String? = null,
    val cornerRadius: Float = 12F,
    val dividerColor: String? = null,
    val dividerThickness: Float = 1F,
    val dot: PaywallTimelineDotTheme? = null
)
