/*
 * Holds one countdown unit, with value, label, border and background color all optional and null
 * when missing; the background color is read from the bg_color key.
 */
package puja.payload

import kotlinx.serialization.SerialName
import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
public data class CountdownUnitPayload(
  public val `value`: TitleComponent? = null,
  public val label: TitleComponent? = null,
  @SerialName("bg_color") public val bgColor: ColorComponent? = null,
  public val border: BorderComponent? = null,
) {
  public companion object
}
