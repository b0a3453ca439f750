/*
 * Holds an optional button, background color and inset for a card; each is null when its key is
 * absent, and bgColor is read from bg_color.
 */
package app.puja.booking

import app.components2.ColorComponent
import app.components2.Inset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BHL2ButtonCardPayload(
  val button: ButtonCardPayload? = null,
  @SerialName("bg_color") val bgColor: ColorComponent? = null,
  val inset: Inset? = null,
)
