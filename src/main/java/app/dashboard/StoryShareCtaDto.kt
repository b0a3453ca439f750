/*
 * Wraps one optional CtaComponent; a missing cta key decodes to null.
 */
package app.dashboard

import kotlinx.serialization.Serializable
import app.components.CtaComponent

@Serializable
data class StoryShareCtaDto(
    val cta: CtaComponent? = null
)
