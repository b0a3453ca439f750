package app.lanvomex.model

import app.components.ColorComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable

/**
 * pageNo and totalPages default to 1, so a response with no paging fields reads as a single page.
 */
@Serializable
data class UpcomingEventsPayload(
  val header: SectionHeaderPayload? = null,
  val groups: List<CalendarDayItem> = emptyList(),
  val emptyText: TitleComponent? = null,
  val dividerColor: ColorComponent? = null,
  val pageNo: Int = 1,
  val totalPages: Int = 1,
)
