/*
 * Represents a story call-to-action: a type string and an optional payload.
 */
package app.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class StoryCtaDto(
    val type: String = "",
    val payload: StoryCtaPayloadDto? = null
)
