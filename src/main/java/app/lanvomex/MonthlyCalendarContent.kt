/*
 * Adds the rows of the monthly calendar list in a fixed order: day header, calendar grid, an
 * optional banner, the upcoming header, the filter chips, and then one item per upcoming event.
 * invoke receives the list scope and registers each single row through t1.g.q with a string key,
 * wrapping each content object with z2.d_2. The event rows go through LazyColumn.r with a count, a
 * content-type object and a content object, all built from the same upcomingEvents list.
 */
package app.lanvomex

import app.calendar.MonthlyCalendarUiState
import app.calendar2.CalendarViewModel
import app.common.ContentLambdas
import app.lanvomex.analytics.LanvomexAnalytics
import app.ui.content.SectionContentLambdas
import app.ui2.ComposeRenderer
import com.fennevia.common.navigation.DeeplinkHandler
import androidx.compose.runtime.MutableState as z0_2

class MonthlyCalendarContent(
    val monthState: MonthlyCalendarUiState,
    val scale: Float,
    val calendar: CalendarViewModel,
    val selectedDate: z0_2<*>,
    val visibleDate: z0_2<*>,
    val chipState: LanvomexAnalytics,
    val title: String,
    val navigator: DeeplinkHandler,
    val upcoming: z0_2<*>,
    val onFilter: Function1<*, *>,
    val selectedChip: z0_2<*>,
    val onDayClick: Function1<*, *>,
) : Function1<t1.g, Unit> {
    override fun invoke(LazyColumn: t1.g) {
        val dayHeader = ScaledContentLambdas(scale, 0)
        t1.g.q(LazyColumn, "monthly_day_header", z2.d_2(dayHeader, true, 1646933696), 2)

        val calendarGrid = ContentLambdas(2, monthState, calendar, selectedDate, visibleDate)
        t1.g.q(LazyColumn, "monthly_calendar_grid", z2.d_2(calendarGrid, true, -1523873673), 2)

        // The banner row is only added when there is a title to show.
        if (monthState.calendarBannerTitle.isNotBlank()) {
            val banner = ContentLambdas(3, monthState, chipState, title, navigator)
            // Unlike the other single rows, the banner is registered with a null key and a final
            // argument of 3 instead of 2.
            t1.g.q(LazyColumn, null, z2.d_2(banner, true, 1923635355), 3)
        }

        val upcomingHeader = SectionContentLambdas(monthState, calendar, upcoming, 2)
        t1.g.q(LazyColumn, "monthly_upcoming_header", z2.d_2(upcomingHeader, true, 776783352), 2)

        val filterChips = ComposeRenderer(monthState, chipState, title, onFilter, selectedChip, 2)
        t1.g.q(LazyColumn, "monthly_filter_chips", z2.d_2(filterChips, true, -1217526919), 2)

        val upcomingEvents = monthState.upcomingEvents
        // The count is read from upcomingEvents, the same list that contentType and eventContent
        // are built from, so the count and the per-index content come from one list.
        val size = upcomingEvents.size
        val contentType = ContentTypeLambdas(upcomingEvents, 2)
        val eventContent = CountdownPayload(
            upcomingEvents,
            monthState,
            chipState,
            title,
            calendar,
            onDayClick,
            selectedDate,
            visibleDate,
        )
        LazyColumn.r(size, null, contentType, z2.d_2(eventContent, true, 2039820996))
    }
}
