/*
 * Lays out the rows of a lazy list from one LanvomexUiState snapshot, in a fixed top-to-bottom
 * order. The class is itself the list-building function. The caller invokes it with a ListScope,
 * and each row is registered through item or items. Each row wraps, in a ComposableBlock, a row
 * object built from the constructor's callbacks and mutable values. Several rows are added only
 * when the matching part of the state is non-empty, so the set of rows follows the state.
 */
package app.lanvomex

import app.lanvomex.analytics.LanvomexAnalytics
import banners.CalendarBannerItem
import blocks.IndexKeyFunction
import blocks.SharedContentBlock
import blocks.SharedPairBlock
import androidx.navigation.NavController as Navigator
import composable.ComposableBlock
import keys.KeySelector
import lazylist.ListScope
import app.calendar.LanvomexUiState
import runtime.MutableValue
import sections.SpecialForTodayItem
import sections.UpcomingFilterItem
import tradition.TraditionStrings

/** Builds the rows of the lanvomex screen's lazy list. */
class LanvomexListContent(
    val state: LanvomexUiState,
    val analytics: LanvomexAnalytics,
    val onCardAction: Function1<*, *>,
    val cardState: MutableValue,
    val strings: TraditionStrings,
    val onPreviousDay: Function0<*>,
    val onNextDay: Function0<*>,
    val cardExpanded: MutableValue,
    val sectionState: MutableValue,
    val navigator: Navigator,
    val onSpecialDayClick: Function1<*, *>,
    val language: String,
    val onFilterSelected: Function1<*, *>,
    val selectedFilter: MutableValue,
    val onUpcomingEventClick: Function1<*, *>,
    val selectedEvent: MutableValue,
    val showEventSheet: MutableValue,
) : Function1<Any?, Any?> {

    /**
     * Registers rows in display order. The argument must be a ListScope, or the cast fails with
     * ClassCastException. The card, auspicious timings and share rows are added on every call; all
     * other rows depend on the state.
     */
    override fun invoke(o: Any?): Any? {
        val listScope = o as ListScope
        val cardItem = LanvomexCardItem(analytics, state, onCardAction, cardState, strings, onPreviousDay, onNextDay, cardExpanded)
        listScope.item("lanvomex_card", content = ComposableBlock(cardItem, true, 240481815))
        val specialDays = state.specialDays
        val upcomingEvents = state.upcomingEvents
        val filteredEvents = state.filteredUpcomingEvents
        // For example, with two special days and an empty specialEvents list, the list starts with
        // the card, then special for today, then timings, and has no special events row.
        if (!specialDays.isEmpty()) {
            val specialItem = SpecialForTodayItem(state, sectionState, analytics, strings, navigator, onSpecialDayClick, 1)
            listScope.item("special_for_today", content = ComposableBlock(specialItem, true, -652421070))
        }
        val timingsItem = LanvomexSectionItem(state, analytics, strings, language, sectionState, 0)
        listScope.item("auspicious_timings", content = ComposableBlock(timingsItem, true, 977804558))
        if (!state.specialEvents.isEmpty()) {
            val specialEventsItem = SharedPairBlock(5, state, navigator)
            listScope.item("special_events", content = ComposableBlock(specialEventsItem, true, 1891591273))
        }
        // The header and filter rows need both the showUpcoming flag and at least one upcoming
        // event; with an empty upcoming list neither is added.
        if (state.showUpcoming && !upcomingEvents.isEmpty()) {
            val headerItem = LanvomexSectionItem(state, analytics, strings, language, sectionState, 1)
            listScope.item("upcoming_header", content = ComposableBlock(headerItem, true, 1157174954))
            val filterItem = UpcomingFilterItem(state, analytics, strings, onFilterSelected, selectedFilter, 1)
            listScope.item("upcoming_filter", content = ComposableBlock(filterItem, true, 747504417))
        }
        // Adds the shared no-filtered-events row, with no key, when upcoming events exist but the
        // filtered list is empty. When both lists are empty, no placeholder appears.
        if (filteredEvents.isEmpty() && !upcomingEvents.isEmpty()) {
            listScope.item(content = LanvomexSingletons.noFilteredEvents)
        }
        // Adds one row per filtered event. count sets how many rows there are, and the key and
        // content-type functions both read filteredEvents by index.
        if (!filteredEvents.isEmpty()) {
            val keySelector = KeySelector(4)
            val count = filteredEvents.size
            val keyFunction = IndexKeyFunction(4, keySelector, filteredEvents)
            val contentType = ListContentType(filteredEvents, 1)
            val eventItems = UpcomingEventItems(filteredEvents, state, analytics, strings, onUpcomingEventClick, selectedEvent, showEventSheet)
            listScope.items(count, keyFunction, contentType, ComposableBlock(eventItems, true, 2039820996))
        }
        if (!state.calendarBanner.isBlank()) {
            val bannerItem = CalendarBannerItem(state, analytics, navigator, 1)
            listScope.item("calendar_banner", content = ComposableBlock(bannerItem, true, -1046074003))
        }
        val shareItem = SharedContentBlock(1, analytics, state, strings, language)
        listScope.item("share_card", content = ComposableBlock(shareItem, true, 243388239))
        return Unit
    }
}
