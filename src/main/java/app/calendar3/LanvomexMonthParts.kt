package app.calendar3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.actions.LanvomexComponents
import app.lanvomex.model.HomeRoute
import app.lanvomex.model.LanvomexMonthPage
import app.lanvomex.monthCalendarGrid
import app.localities.di.LocationViewModel
import app.music.util.ToastQueue
import app.theme.OpacityColors
import commonui.Action
import commonui.ActionPayload
import panchangmodel.CalendarSection
import panchangmodel.DayDetailSection
import panchangmodel.EventsSection
import panchangmodel.FilterSection
import panchangui.CollapsingHeaderState
import panchangui.MonthSheet

// Written from the redesigned month screen (LanvomexMonthScreenKt.kt), their only caller: no file of the tree
// declares them.

/** The page's sections: its cards. */
val LanvomexMonthPage.sections: List<HomeRoute> get() = cards

/** How the audio guide starts: by itself, and opened out. */
data class AudioGuideOptions(val autoPlay: Boolean, val expanded: Boolean)

/** What the month's list draws beside the page. */
data class LanvomexMonthContentState(
    val filters: Set<String>,
    val selectedDate: String?,
    val viewedQuickActions: Set<String>,
    val bottomPadding: Dp,
    val highlight: String?,
    val monthSwitch: Int,
    val isMonthLoading: Boolean,
    val onMonthRetry: () -> Unit,
)

/** The sheet shown over the screen, whether one shows, and whether the location is being resolved. */
class MonthSheetState(val sheet: MutableState<MonthSheet>) {
    val overlayVisible: State<Boolean> = derivedStateOf { sheet.value != MonthSheet.None }
    val busy = mutableStateOf(false)

    suspend fun observe(locationViewModel: LocationViewModel) {
        locationViewModel.isLoading.collect { busy.value = it }
    }

    /** The location sheet shown looks the stored city's coordinates up once. */
    suspend fun onSheetChanged(sheet: MonthSheet, locationViewModel: LocationViewModel) {
        if (sheet == MonthSheet.Location && !busy.value) locationViewModel.refreshLocation()
    }
}

/** Opens and closes the sheets, and tells a sheet's outcome as a toast. */
class SheetActionHandler(
    val toasts: ToastQueue,
    val statusMessage: () -> String?,
    val savedCity: () -> String?,
    val errorMessage: () -> String?,
) {
    fun openLocation(holder: MutableState<MonthSheet>) {
        holder.value = MonthSheet.Location
    }

    fun openCalendar(holder: MutableState<MonthSheet>) {
        holder.value = MonthSheet.Calendar
    }

    fun onSheetChange(sheet: MonthSheet, holder: MutableState<MonthSheet>) {
        holder.value = sheet
    }

    /** "error" shows the location's error, any other event its status (or the saved city). */
    fun onSheetEvent(event: String) {
        val message = if (event == "error") errorMessage() else statusMessage() ?: savedCity()
        message?.let { toasts.show(it) }
    }
}

/** The month screen's list: room for the header, the day, the month's switcher and grid, and its events. */
fun LazyListScope.lanvomexMonthItems(
    hasHeader: Boolean,
    daySection: DayDetailSection?,
    calendarSection: CalendarSection?,
    filterSection: FilterSection?,
    state: LanvomexMonthContentState,
    eventsSection: EventsSection?,
    density: Density,
    headerState: CollapsingHeaderState,
    onCta: (Action) -> Unit,
    accentColor: Color,
    showMonthSwitcher: State<Boolean>,
    onDateClick: (Action) -> Unit,
    onFilterClick: (Action) -> Unit,
    onSectionCta: (Action) -> Unit,
) {
    if (hasHeader) {
        item("header") {
            Spacer(Modifier.height(with(density) { headerState.height.intValue.toDp() }))
        }
    }
    daySection?.let { section ->
        item("day") {
            val cta = section.day.primaryCta
            LanvomexComponents.DailyLanvomexCard(
                section.day.card,
                true,
                Modifier.padding(16.dp).testTag("lanvomex_month_day_card"),
                cta?.let { { onCta(it.action) } },
                null,
            )
        }
    }
    calendarSection?.let { section ->
        // Sticky, as the first commit's LanvomexMonthStickyHeader draws it: on the accent colour with the content padding
        // while it scrolls with the list, on white without it once it sticks (showMonthSwitcher).
        stickyHeader("month_switcher") {
            val stuck = showMonthSwitcher.value
            val inset = if (stuck) 0.dp else ContentPadding
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (stuck) OpacityColors.opaqueWhite else accentColor, RectangleShape)
                    .testTag("lanvomex_month_components_sticky_header")
                    .padding(start = inset, top = inset)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { onSectionCta(section.previous) }, modifier = Modifier.testTag("lanvomex_month_previous")) {
                    Icon(Icons.Filled.ChevronLeft, contentDescription = null)
                }
                Text(section.title, modifier = Modifier.weight(1f).testTag("lanvomex_month_title"))
                if (state.isMonthLoading) CircularProgressIndicator(color = accentColor)
                IconButton(onClick = { onSectionCta(section.next) }, modifier = Modifier.testTag("lanvomex_month_next")) {
                    Icon(Icons.Filled.ChevronRight, contentDescription = null)
                }
            }
        }
        item("month_grid") {
            monthCalendarGrid(
                section.weeks,
                { day -> onDateClick(Action("date", ActionPayload(mapOf("date" to day.isoDate)))) },
                Modifier.padding(horizontal = 16.dp).testTag("lanvomex_month_grid"),
            )
        }
    }
    // The filters themselves stay on top of the list (StickyFilterBar); this keeps their place in it.
    if (filterSection != null) {
        item("filters") { Spacer(Modifier.height(48.dp)) }
    }
    // As the first commit's list body (CalendarLazyContent) draws the upcoming events: while loading, four placeholder
    // rows instead of the groups; else one group a day (UpcomingIdMapper's day index), a heading row keyed
    // upcoming_group_N, then its events keyed by day, index and date.
    eventsSection?.let { section ->
        if (state.isMonthLoading) {
            items(4) {
                Spacer(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(48.dp).background(Color.LightGray).testTag("lanvomex_month_event_placeholder"))
            }
        } else {
            section.events.groupBy { it.isoDate }.values.forEachIndexed { index, events ->
                val first = events.first()
                item("upcoming_group_$index") {
                    Text("${first.day} ${first.month}, ${first.dayOfWeek}", modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).testTag("lanvomex_month_event_group"))
                }
                items(events.size, key = { "upcoming_${index}_${it}_${events[it].isoDate}" }) { i ->
                    Text(events[i].eventName, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
                }
            }
        }
    }
    item("bottom") { Spacer(Modifier.height(state.bottomPadding)) }
}
