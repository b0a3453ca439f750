/*
 * Handles one of three selection events on the monthly calendar, chosen by kind. Each event writes
 * to the shared state, sends tracking calls with the screen name and the uiState location, and
 * then forwards the value to the callback. Kind 0 takes a RecurrenceType, kind 1 a filter string,
 * and any other kind an ISO date string. Because of that, state holds a recurrence, a filter or
 * false depending on the kind. The secondary constructor fixes kind at 1 and takes uiState first.
 */
package app.lanvomex

import app.calendar.MonthlyCalendarUiState
import app.calendar.RecurrenceType
import app.lanvomex.analytics.LanvomexAnalytics

class PeriodSelectionHandler(
    val tracker: LanvomexAnalytics,
    val screenName: String,
    val uiState: MonthlyCalendarUiState,
    val callback: (Any?) -> Unit,
    val state: r2.z0_2,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Only this constructor fixes kind, so filter handlers can be built without naming it.
     */
    constructor(uiState: MonthlyCalendarUiState, tracker: LanvomexAnalytics, screenName: String, callback: (Any?) -> Unit, state: r2.z0_2) :
        this(tracker, screenName, uiState, callback, state, 1)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Daily / monthly toggle
                val recurrence = value as RecurrenceType
                state.value = recurrence
                // Any recurrence other than DAILY is labelled "Monthly", and the same label is
                // computed again for the navigation toggle.
                val period = if (recurrence == RecurrenceType.DAILY) "Daily" else "Monthly"
                tracker.trackPeriodToggle(period, screenName, uiState.locationState)
                val toggleLabel = if (recurrence == RecurrenceType.DAILY) "Daily" else "Monthly"
                // monthYear goes into two positions of the event, and the remaining string fields
                // stay empty.
                tracker.trackNavigationToggle("Navigation_toggle", toggleLabel, "", uiState.monthYear, "", "", uiState.monthYear, screenName, uiState.locationState)
                callback(recurrence)
            }
            1 -> {
                // Event filter selection
                val filter = value as String
                // indexOf+1 makes the index 1-based, so the second filter gives 2, and a filter
                // not in eventFilters gives 0.
                val selectedIndex = uiState.eventFilters.indexOf(filter) + 1
                tracker.trackNestedNavClick(nestedPeek = selectedIndex, category = filter, monthYear = "Monthly", screenName = screenName, locationState = uiState.locationState, category2 = "", action = uiState.monthYear, subCategory = "", navLabel = "")
                // Here state is written after tracking, while kind 0 writes it before tracking.
                state.value = filter
                callback(filter)
            }
            else -> {
                // Date selection
                val isoDate = value as String
                tracker.trackDateSelected("", isoDate, "", "", "Monthly", screenName, uiState.locationState)
                // Picking a date sets state to false instead of storing the date, and only the
                // callback receives isoDate.
                state.value = false
                callback(isoDate)
            }
        }
    }
}
