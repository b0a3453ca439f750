package app.analytics7

/**
 * UTM parameter overrides.
 */
data class UtmOverrides(
    val source: String = "",
    val medium: String = "",
    val campaign: String = "",
    val content: String = "",
    val term: String = "",
)
