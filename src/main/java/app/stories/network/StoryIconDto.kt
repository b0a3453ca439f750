/*
 * Describes a story icon by type and URL strings, both defaulting to empty, serialized through
 * StoryIconDtoSerializer.
 */
package app.stories.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = StoryIconDtoSerializer::class)
data class StoryIconDto internal constructor(
    @SerialName(value = "type")
    val type: String = "",
    @SerialName(value = "url")
    val url: String = "",
)
