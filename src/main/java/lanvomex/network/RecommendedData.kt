package lanvomex.network

import kotlinx.serialization.Serializable

/**
 * recommendations and helpText are nullable with null defaults, unlike title, which falls back to
 * an empty string.
 */
@Serializable
data class RecommendedData(
    val title: String = "",
    val recommendations: List<FestivalEntry>? = null,
    val helpText: HelpText? = null
)
