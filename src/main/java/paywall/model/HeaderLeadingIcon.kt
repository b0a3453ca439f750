/*
 * Pairs an optional icon with an optional CtaComponent, and both default to null when they are
 * absent from the input.
 */
package paywall.model

import paywall.model.IconComponentV0 as HeaderContent
import kotlinx.serialization.Serializable

import app.navigation2.CtaComponent

@Serializable
data class HeaderLeadingIcon(
    val icon: HeaderContent? = null,
    val cta: CtaComponent? = null
)
