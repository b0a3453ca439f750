/*
 * Serializable tab entry pairing a label text with an optional call-to-action component.
 */
package app.ralmeto.model

import app.components.CtaComponent
import kotlinx.serialization.Serializable

@Serializable
data class CurvedTabItem(
    val text: String = "",
    val cta: CtaComponent? = null
)
