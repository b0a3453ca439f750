/*
 * Holds a footer's optional icon media, title text and background color, each left null when its
 * key is missing.
 */
package puja.payload

import app.components2.MediaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsIncludedFooterPayload(
  @SerialName("icon")
  val icon: MediaComponent? = null,
  @SerialName("text")
  val text: app.components2.TitleComponent? = null,
  @SerialName("bg_color")
  val bgColor: app.components2.ColorComponent? = null
) {
  internal companion object {
  }
}
