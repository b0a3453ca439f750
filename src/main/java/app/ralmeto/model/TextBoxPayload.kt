/*
 * Serializable payload of an optional text box and an optional inset; the inset type is
 * app.components2.Inset, imported under an alias.
 */
package app.ralmeto.model

import app.components2.Inset as InsetsComponent
import app.components.TextBoxComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TextBoxPayload(
    @SerialName("text_box") val textBox: TextBoxComponent? = null,
    val inset: InsetsComponent? = null,
)
