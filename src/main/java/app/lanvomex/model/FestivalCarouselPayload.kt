/*
 * Holds a carousel's FestivalItem list and six optional colors. Every property has a default, so
 * any key may be missing from the input, and @SerialName maps the snake_case keys onto the
 * properties.
 */
package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FestivalCarouselPayload(
  val items: List<FestivalItem> = emptyList(),
  @SerialName("bg_color") val bgColor: ColorComponent? = null,
  @SerialName("border_color") val borderColor: ColorComponent? = null,
  @SerialName("image_bg_color") val imageBgColor: ColorComponent? = null,
  @SerialName("arrow_color") val arrowColor: ColorComponent? = null,
  @SerialName("indicator_color") val indicatorColor: ColorComponent? = null,
  @SerialName("indicator_fill_color") val indicatorFillColor: ColorComponent? = null,
)
