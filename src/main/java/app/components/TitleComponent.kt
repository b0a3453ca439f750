/*
 * Serializable title text with optional size, style, font and colors under fg_color and bg_color;
 * the one-argument constructor leaves everything but text null.
 */
package app.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TitleComponent(
    val text: String? = null,
    val size: Int? = null,
    val style: String? = null,
    val font: String? = null,
    @SerialName("fg_color")
    val fgColor: ColorComponent? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null
) {

    public constructor(text: String?) : this(text, null, null, null, null, null)
}
