/*
 * Holds an info box's optional title, description, background colour, border and inset, each
 * defaulting to null.
 */
package puja.payload

import kotlinx.serialization.SerialName
import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.Inset
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

/**
 * The plugin-generated serializer reads and writes bgColor under the key bg_color.
 */
@Serializable
data class InfoBoxPayload(
    val title: TitleComponent? = null,
    val description: TextBoxPayload? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val inset: Inset? = null
) {
    companion object
}
