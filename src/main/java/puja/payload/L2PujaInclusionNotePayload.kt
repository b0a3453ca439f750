/*
 * Holds a note's text, icon and background colour, each null when absent. The colour is read from
 * the "bg_color" key.
 */
package puja.payload

import app.components2.ColorComponent
import app.components2.MediaComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class L2PujaInclusionNotePayload(
    val text: TitleComponent? = null,
    val icon: MediaComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
)
