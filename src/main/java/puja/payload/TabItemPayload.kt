/*
 * Holds a tab's label text, empty by default, and its optional call-to-action.
 */
package puja.payload

import app.components2.CtaComponent
import kotlinx.serialization.Serializable

@Serializable
data class TabItemPayload(
    val text: String = "",
    val cta: CtaComponent? = null,
)
