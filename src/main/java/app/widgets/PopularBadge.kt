package app.widgets

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so an empty object decodes to a badge with no icon and the text
 * "Popular".
 */
@Serializable
data class PopularBadge(
    val iconUrl: String? = null,
    val text: String = "Popular",
)
