/*
 * Holds one rating entry with icon, title, subtitle, background color, border and height, all
 * optional and null when the matching key is missing from the input.
 */
package puja.payload

import kotlinx.serialization.SerialName
import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.MediaComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
public data class RatingItemPayload(
  public val icon: MediaComponent? = null,
  public val title: TitleComponent? = null,
  public val subtitle: TitleComponent? = null,
  @SerialName("bg_color") public val bgColor: ColorComponent? = null,
  public val border: BorderComponent? = null,
  public val height: Int? = null,
) {
  public companion object
}
