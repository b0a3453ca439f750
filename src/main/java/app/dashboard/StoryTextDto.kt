package app.dashboard

import kotlinx.serialization.Serializable

/**
 * Wrapper for a single story text.
 */
@Serializable
data class StoryTextDto(
    val text: String = "",
)
