/*
 * Holds optional primary_cta and share_cta objects, each null when absent from input.
 */
package app.dashboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoryFooterDto(
    @SerialName("primary_cta")
    val primaryCta: StoryCtaButtonDto? = null,
    @SerialName("share_cta")
    val shareCta: StoryShareCtaDto? = null,
)
