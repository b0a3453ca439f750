/*
 * Serializable timeline section. It holds an optional inset, background colour and section header,
 * plus timeline items of BHL2TimelineItem (imported under an alias) that default to an empty list.
 */
package app.puja.booking

import app.components2.ColorComponent
import app.components2.Inset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.puja.booking.BHL2TimelineItem as BHL2OrderTimelineItem

@Serializable
data class BHL2OrderTimelinePayload(
  val inset: Inset? = null,
  @SerialName("bg_color") val bgColor: ColorComponent? = null,
  @SerialName("section_header") val sectionHeader: BHL1SectionHeaderPayload? = null,
  val items: List<BHL2OrderTimelineItem> = emptyList(),
) {
  companion object
}
