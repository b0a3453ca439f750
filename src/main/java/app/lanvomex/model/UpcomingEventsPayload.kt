/*
 * Holds a paged list of CalendarDayItem groups, with an optional header, emptyText and divider
 * color. page_no and total_pages default to 1, so input without them reads as page 1 of 1.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpcomingEventsPayload(
  val header: SectionHeaderPayload? = null,
  val groups: List<CalendarDayItem> = emptyList(),
  @SerialName("empty_text") val emptyText: TitleComponent? = null,
  @SerialName("divider_color") val dividerColor: ColorComponent? = null,
  @SerialName("page_no") val pageNo: Int = 1,
  @SerialName("total_pages") val totalPages: Int = 1,
)
