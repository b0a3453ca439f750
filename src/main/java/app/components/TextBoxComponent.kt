/*
 * Serializable text box settings where every field is nullable and defaults to null, so absent
 * keys decode as null; snake_case keys map onto camelCase properties.
 */
package app.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TextBoxComponent(
    val text: String? = null,
    val font: String? = null,
    val size: Int? = null,
    val style: String? = null,
    val height: Int? = null,
    @SerialName("fg_color")
    val fgColor: ColorComponent? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    @SerialName("read_more_text")
    val readMoreText: String? = null,
    @SerialName("read_less_text")
    val readLessText: String? = null,
    @SerialName("read_more_lines")
    val readMoreLines: Int? = null
)
