/*
 * Holds share CTA text, deeplink, icon url and optional share text, each with a default.
 */
package app.stories.network

import kotlinx.serialization.Serializable

@Serializable(with = StoryShareDtoSerializer::class)
data class StoryShareDto(
    val ctaText: String = "",
    val deeplink: String = "",
    val iconUrl: String = "",
    val shareText: String? = null,
)
