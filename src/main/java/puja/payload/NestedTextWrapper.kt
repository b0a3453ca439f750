/*
 * Describes styled text: an optional title, a size, style and font strings, and a foreground
 * color, each null when absent from the input.
 */
package puja.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NestedTextWrapper(
  @SerialName("text")
  val text: app.components2.TitleComponent? = null,
  @SerialName("size")
  val size: Int? = null,
  @SerialName("style")
  val style: String? = null,
  @SerialName("font")
  val font: String? = null,
  @SerialName("fg_color")
  val fgColor: app.components2.ColorComponent? = null
) {
  internal companion object {
  }
}
