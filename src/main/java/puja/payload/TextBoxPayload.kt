/*
 * Describes a styled text box as serializable data. Its text defaults to empty, and every other
 * field is optional: size, style, foreground and background colors, read-more and read-less
 * labels, a read-more line count, and an inset.
 */
package puja.payload

import app.components2.ColorComponent
import app.components2.Inset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.puja.model.l2.TextBoxPayload")
data class TextBoxPayload(
    val text: String = "",
    val size: Int? = null,
    val style: String? = null,
    @SerialName("fg_color") val fgColor: ColorComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("read_more_text") val readMoreText: String? = null,
    @SerialName("read_less_text") val readLessText: String? = null,
    @SerialName("read_more_lines") val readMoreLines: Int? = null,
    val inset: Inset? = null
)
