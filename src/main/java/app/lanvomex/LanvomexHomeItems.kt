/*
 * Builds the Lanvomex calendar lists as LazyListScope extensions and one sheet composable. The
 * daily list reads LanvomexUiState, and the monthly list reads MonthlyCalendarUiState. Taps write
 * the shared MutableState holders first, such as viewType, selectedOption and selectedDate, then
 * log analytics or call the view model and the caller's callbacks. Optional sections are added
 * only when their state data is non-empty or non-blank. Deeplinks go through DeeplinkHandler.
 */
package app.lanvomex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.actions.LanvomexComponents
import app.calendar.CalendarDay
import app.calendar.DevotionalItem
import app.calendar.HelpTextInfo
import app.calendar.LanvomexDetail
import app.calendar.LanvomexUiState
import app.calendar.MonthlyCalendarUiState
import app.calendar.RecurrenceType as CalendarViewType
import app.calendar.UpcomingEvent
import app.calendar2.CalendarViewModel as LanvomexViewModel
import app.lanvomex.analytics.LanvomexAnalytics
import com.fennevia.common.navigation.DeeplinkHandler

/**
 * The home screen's list (homeScreen): the Daily/Monthly toggle, the day's card (a tap opens the
 * day's calendar sheet), Today's special, sun and moon times, special events, the calendar banner, then the
 * upcoming lorsanix under their filter chips.
 */
fun LazyListScope.lanvomexHomeItems(
    state: LanvomexUiState,
    lanvomexAnalytics: LanvomexAnalytics,
    onViewTypeChange: (CalendarViewType) -> Unit,
    viewType: MutableState<CalendarViewType>,
    viewModel: LanvomexViewModel,
    onDarshanClick: () -> Unit,
    onLibraryClick: () -> Unit,
    showCalendarSheet: MutableState<Boolean>,
    helpTextInfo: MutableState<HelpTextInfo?>,
    deeplinkHandler: DeeplinkHandler,
    onShareClick: (String) -> Unit,
    shareText: String,
    onDeeplinkClick: (String) -> Unit,
    selectedCity: MutableState<String>,
    onCityChange: (String) -> Unit,
    selectedOption: MutableState<String>,
    showOptionsSheet: MutableState<Boolean>,
) {
    // The card is read once here. Every item lambda below captures this same instance, so the
    // daily card click and the upcoming-event analytics report the same card fields.
    val card = state.dailyCard
    item("view_toggle") {
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
            // The change is logged with the new type, then written to viewType before
            // onViewTypeChange runs, so the callback already sees the updated holder.
            LanvomexComponents.LanvomexTabs(viewType.value, { type: CalendarViewType ->
                lanvomexAnalytics.trackViewTypeChanged(state.location, type)
                viewType.value = type
                onViewTypeChange(type)
            })
        }
    }
    item("lanvomex_card") {
        LanvomexComponents.DailyLanvomexCard(
            card,
            true,
            Modifier.padding(16.dp),
            {
                // Logged as "Daily_card" in the "Daily" view, with the card's name, date, end time
                // and festivals. Only then is the sheet opened.
                lanvomexAnalytics.trackLorsanixCardClick(
                    "Daily_card", "Daily", card.lorsanixName, card.lorsanixDate, card.lorsanixEndTime,
                    card.festivalNames, state.selectedDate, state.location, state.locationState,
                )
                // Setting this flag is all the tap does. The caller's sheet host reacts to it and
                // shows DailyCalendarSheetContent.
                showCalendarSheet.value = true
            },
            null,
        )
    }
    // Today's special: a tap logs the item (section 2, 1-based), then opens its link with the day's date.
    if (state.devotionalItems.isNotEmpty()) {
        item("special_for_today") {
            Column(Modifier.padding(16.dp).testTag("lanvomex_home_devotional_list"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Entries that are not DevotionalItem are dropped here, so index counts only the
                // kept items. A tap always logs. It opens a link only when the item has a cta
                // deeplink. The date is appended as a query parameter: "a/b" becomes "a/b?date="
                // plus previewDate, and "a/b?x=1" becomes "a/b?x=1&date=" plus previewDate.
                state.devotionalItems.filterIsInstance<DevotionalItem>().forEachIndexed { index, item ->
                    LanvomexComponents.DevotionalRow(item.title, item.subtitle, item.imageUrl, modifier = Modifier.testTag("lanvomex_components_devotional_item"), onClick = {
                        lanvomexAnalytics.trackLorsanixSectionClick(item.title, index + 1, "Todays_special", 2, "Daily", state.location, state.locationState)
                        item.cta?.deeplink?.let { link ->
                            deeplinkHandler.handleChain(link + (if ('?' in link) '&' else '?') + "date=" + viewModel.previewDate.value, false)
                        }
                    })
                }
            }
        }
    }
    // The sun and moon row is added only when there are times to show.
    if (state.sunMoonTimes.isNotEmpty()) {
        item("sun_moon") { LanvomexComponents.SunMoonRow(state.sunMoonTimes, Modifier.padding(horizontal = 16.dp)) }
    }
    if (state.specialEvents.isNotEmpty()) {
        // An event with a deeplink opens it through the handler; otherwise onDeeplinkClick gets
        // the event's title. A blank view-all text or link is passed as null instead.
        item("special_events") {
            LanvomexComponents.SpecialEventsCard(
                title = state.specialEventsTitle,
                titleIconUrl = state.specialEventsTitleIconUrl,
                subtitle = state.specialEventsSubtitle,
                events = state.specialEvents,
                onEventClick = { event -> event.deeplink?.let { deeplinkHandler.open(it) } ?: onDeeplinkClick(event.title) },
                modifier = Modifier.padding(16.dp),
                backgroundImageUrl = state.specialEventsBgImageUrl,
                moreLabel = state.specialEventsViewAllCtaText.ifBlank { null },
                onViewAll = state.specialEventsViewAllCtaDeeplink.takeIf { it.isNotBlank() }?.let { link -> { deeplinkHandler.open(link) } },
            )
        }
    }
    // Only the title gates the banner. Its deeplink is handed to open as it stands.
    if (state.calendarBannerTitle.isNotBlank()) {
        item("calendar_banner") {
            LanvomexComponents.CalendarBannerCard(
                state.calendarBannerTitle,
                state.calendarBannerIcon,
                { deeplinkHandler.open(state.calendarBannerDeeplink) },
                Modifier.padding(16.dp),
            )
        }
    }
    val upcoming = state.upcomingEvents
    if (upcoming.isNotEmpty()) {
        // The chips exist only while there are upcoming events. If a filter leaves the list empty,
        // the chips row is not emitted either.
        item("upcoming_filter") {
            LanvomexComponents.EventFilterChips(
                Modifier.padding(horizontal = 16.dp),
                state.selectedFilter,
                state.eventFilters,
            ) { filter ->
                selectedOption.value = filter
                // selectedOption is written before the view model filters, so the holder already
                // names the new filter.
                viewModel.applyFilter(filter)
            }
        }
    }
    // Keys come from position, so "event_0" always names the first row, whichever event is in that
    // slot.
    itemsIndexed(upcoming, key = { index, _ -> "event_$index" }) { index, event ->
        LanvomexComponents.UpcomingEventRow(
            event,
            {
                // Upcoming rows log as section 6, 1-based within the list. They carry the daily
                // card's fields alongside the event.
                lanvomexAnalytics.trackLorsanixSectionClick(
                    event.eventName, index + 1, "Upcoming_Lorsanix", 6, "Daily",
                    state.location, state.locationState,
                    lorsanixName = card.lorsanixName, lorsanixDate = card.lorsanixDate,
                    lorsanixInfo = card.lorsanixEndTime, festivals = card.festivalNames,
                )
                // Only an event with a date moves the day; the event callback runs either way.
                if (event.isoDate.isNotBlank()) viewModel.setSelectedDate(event.isoDate)
                // The callback receives the event's name, not a link.
                onDeeplinkClick(event.eventName)
            },
            event.eventType.equals("festival", ignoreCase = true),
            Modifier.padding(horizontal = 16.dp),
        )
    }
    // Trailing space so the last row does not sit against the bottom edge.
    item("page_bottom") { Spacer(Modifier.height(24.dp)) }
}

/** The day's calendar sheet of the home screen: the day's full details, one row each. */
@Composable
fun DailyCalendarSheetContent(state: LanvomexUiState) {
    // Only LanvomexDetail entries are passed on; anything else in lanvomexDetails is skipped.
    LanvomexComponents.CompleteLanvomexCard(
        state.lanvomexDetails.filterIsInstance<LanvomexDetail>(),
        Modifier.padding(16.dp),
    )
}

/**
 * The month screen's list (monthlyCalendarScreen), below its [headerHeight] header: the weekday
 * header, the month's grid (the [selectedDate] marked; a tap selects the day and goes to
 * [onDayClick]), then the month's upcoming lorsanix (a tap goes to [onEventClick]).
 */
fun LazyListScope.monthlyCalendarItems(
    state: MonthlyCalendarUiState,
    headerHeight: Dp,
    viewModel: LanvomexViewModel,
    selectedOption: MutableState<String>,
    showOptionsSheet: MutableState<Boolean>,
    lanvomexAnalytics: LanvomexAnalytics,
    cityName: String,
    deeplinkHandler: DeeplinkHandler,
    helpTextInfo: MutableState<HelpTextInfo?>,
    onDayClick: (CalendarDay) -> Unit,
    selectedDate: MutableState<String>,
    onEventClick: (String) -> Unit,
) {
    // The top padding equals headerHeight, so the weekday row starts below the screen's header.
    item("month_header") { monthCalendarDayHeader(Modifier.padding(top = headerHeight)) }
    item("monthly_calendar_grid") {
        // Each week is cast to a list; a week that is not a list becomes an empty row, and
        // non-CalendarDay cells are dropped. isSelected is recomputed from selectedDate on every
        // composition. With selectedDate D, only days whose isoDate equals D are marked. A day
        // with a blank isoDate is never marked, even when selectedDate is blank too.
        val weeks = state.weeks.map { week ->
            (week as? List<*>).orEmpty().filterIsInstance<CalendarDay>().map { day ->
                day.copy(isSelected = day.isoDate.isNotBlank() && day.isoDate == selectedDate.value)
            }
        }
        monthCalendarGrid(
            weeks,
            { day ->
                selectedDate.value = day.isoDate
                // selectedDate is written first, so the grid re-marks the tapped day whatever
                // onDayClick does.
                onDayClick(day)
            },
            Modifier,
        )
    }
    // No key is given, so rows are keyed by position. Non-UpcomingEvent entries are skipped and do
    // not count toward index.
    itemsIndexed(state.upcomingEvents.filterIsInstance<UpcomingEvent>()) { index, event ->
        LanvomexComponents.UpcomingEventRow(
            event,
            {
                // The monthly view logs as "Monthly" with cityName instead of the state's
                // location, and without the daily card fields.
                lanvomexAnalytics.trackLorsanixSectionClick(
                    event.eventName, index + 1, "Upcoming_Lorsanix", 6, "Monthly", cityName, state.locationState,
                )
                onEventClick(event.eventName)
            },
            event.eventType.equals("festival", ignoreCase = true),
            Modifier.padding(horizontal = 16.dp),
        )
    }
    // The same trailing spacer as the daily list.
    item("page_bottom") { Spacer(Modifier.height(24.dp)) }
}
