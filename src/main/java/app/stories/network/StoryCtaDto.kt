/*
 * Holds a story call-to-action's text, deeplink and nullable external flag, encoded through
 * StoryCtaDtoSerializer.
 */
package app.stories.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = StoryCtaDtoSerializer::class)
data class StoryCtaDto internal constructor(
    @SerialName(value = "text")
    val text: String = "",
    @SerialName(value = "deeplink")
    val deeplink: String = "",
    @SerialName(value = "is_external")
    val isExternal: Boolean? = false,
)
