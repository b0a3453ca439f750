/*
 * One explore card: text, media and a call-to-action, each optional and null when absent.
 */
package app.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class StoryExploreItemDto(
    val title: StoryTextDto? = null,
    val subtitle: StoryTextDto? = null,
    val media: StoryMediaDto? = null,
    val cta: StoryCtaDto? = null
)
