/*
 * Serializable paragraph block: an optional text box plus the colour for its links, read from the
 * link_color key. Absent fields stay null.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.TextBoxComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//region Paragraph

@Serializable
data class ParagraphBlockPayload(
    val text: TextBoxComponent? = null,
    @SerialName("link_color") val linkColor: ColorComponent? = null
) {
    companion object
}
