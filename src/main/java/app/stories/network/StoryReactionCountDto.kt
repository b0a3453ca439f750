/*
 * Serializable reaction count whose type defaults to null and whose count defaults to 0.
 */
package app.stories.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.stories.network.StoryReactionCountDto")
data class StoryReactionCountDto(
    val type: String? = null,
    val count: Int? = 0
)
