/*
 * Recommendation entry with icon URL, header and subheader strings, a visibility flag that
 * defaults to true, and an optional Cta.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationItem(
    @SerialName("icon_url") val iconUrl: String = "",
    @SerialName("header") val header: String = "",
    @SerialName("subheader") val subHeader: String = "",
    @SerialName("visible") val visible: Boolean = true,
    @SerialName("cta") val cta: Cta? = null
)
