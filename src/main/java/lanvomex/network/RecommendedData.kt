/*
 * Holds a titled list of recommendations with optional help text; missing keys decode to these
 * defaults.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendedData(
    val title: String = "",
    val recommendations: List<RecommendationItem>? = null,
    @SerialName("help_text") val helpText: HelpText? = null
)
