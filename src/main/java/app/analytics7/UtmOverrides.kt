package app.analytics7

/**
 * UTM parameter overrides.
 */
data class UtmOverrides(
    val utmSource: String = "",
    val utmMedium: String = "",
    val utmCampaign: String = "",
    val utmContent: String = "",
    val utmTerm: String = "",
)
