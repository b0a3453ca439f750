/*
 * Carries a call-to-action URL, which defaults to empty when the input omits it.
 */
package app.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class StoryCtaPayloadDto(
    val url: String = ""
)
