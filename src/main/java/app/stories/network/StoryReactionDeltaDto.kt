/*
 * Serializable pair of a reaction type string and a count.
 */
package app.stories.network

import kotlinx.serialization.Serializable

@Serializable
data class StoryReactionDeltaDto(
    val type: String,
    val count: Int,
)
