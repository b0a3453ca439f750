package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to an empty list or null and never fails.
 */
@Serializable
data class FestivalCarouselPayload(
  val items: List<FestivalItem> = emptyList(),
  val bgColor: ColorComponent? = null,
  val borderColor: ColorComponent? = null,
  val imageBgColor: ColorComponent? = null,
  val arrowColor: ColorComponent? = null,
  val indicatorColor: ColorComponent? = null,
  val indicatorFillColor: ColorComponent? = null,
)
