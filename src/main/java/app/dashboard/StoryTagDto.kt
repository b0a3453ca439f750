package app.dashboard

import kotlinx.serialization.Serializable

/**
 * Story tag with an optional title text.
 */
@Serializable
data class StoryTagDto(
    val title: StoryTextDto? = null,
)
