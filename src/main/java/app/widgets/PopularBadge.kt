/*
 * Serializable badge data with an optional icon URL and text that defaults to "Popular".
 */
package app.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PopularBadge(
    @SerialName("icon_url") val iconUrl: String? = null,
    val text: String = "Popular",
)
