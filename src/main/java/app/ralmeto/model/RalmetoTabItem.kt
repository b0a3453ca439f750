/*
 * Serializable item with empty-string id and label defaults and an optional CtaComponent.
 */
package app.ralmeto.model

import app.components.CtaComponent
import kotlinx.serialization.Serializable

@Serializable
data class RalmetoTabItem(
    val id: String = "",
    val label: String = "",
    val cta: CtaComponent? = null,
) {
    companion object
}
