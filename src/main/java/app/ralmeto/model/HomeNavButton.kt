/*
 * Serializable model for a home navigation button, holding an optional icon and an optional call
 * to action.
 */
package app.ralmeto.model

import app.components.CtaComponent
import app.components.IconComponent
import kotlinx.serialization.Serializable

@Serializable
data class HomeNavButton(
    val icon: IconComponent? = null,
    val cta: CtaComponent? = null,
) {
    companion object
}
