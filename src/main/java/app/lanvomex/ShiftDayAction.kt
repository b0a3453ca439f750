/*
 * Records a lorsanix card click for the daily card, then moves the view model's selected day by
 * one and starts loading that day, plus its month when the month changes.
 */
package app.lanvomex

import app.calendar.LanvomexUiState
import app.calendar2.CalendarViewModel
import app.lanvomex.analytics.LanvomexAnalytics
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus

/** Moves the selected day back (case 0) or forward (other cases) by one day. */
class ShiftDayAction(
    val analytics: LanvomexAnalytics,
    val state: LanvomexUiState,
    val viewModel: CalendarViewModel,
    val onDone: Function0<Unit>,
    val caseIndex: Int
) : () -> Unit {

    /**
     * The lorsanix click is tracked with the card shown before the shift, so analytics records the
     * day being left.
     */
    override fun invoke() {
        // The card is read from the state captured at construction, not from the view model's
        // current uiState.
        val card = state.dailyCard
        analytics.trackLorsanixCardClick(
            "Daily_card",
            "Daily",
            card.lorsanixName,
            card.lorsanixDetail,
            card.startTime,
            card.endTime,
            state.dateLabel,
            state.location,
            state.locationState
        )
        // selectedDate must be an ISO date string, because LocalDate.parse throws on any other
        // format.
        val current = LocalDate.parse(viewModel.selectedDate)
        val newDate = when (caseIndex) {
            0 -> current.minus(1, DateTimeUnit.DAY)
            else -> current.plus(1, DateTimeUnit.DAY)
        }
        // Month.ordinal is zero-based, so adding 1 gives 1 for January through 12 for December.
        // For example, stepping back from the first of a month lands in the previous month, which
        // produces a different key.
        val monthKey = CalendarViewModel.monthKey(newDate.month.ordinal + 1, newDate.year)
        viewModel.selectedDate = newDate.toString()
        // The date label is written straight from newDate and does not depend on what loadDay
        // produces.
        viewModel.uiState.value = viewModel.uiState.value.copy(dateLabel = CalendarViewModel.formatDate(newDate))
        viewModel.loading.value = true
        viewModel.loadDay(viewModel.selectedDate)
        // The month is reloaded only when the shift crosses a month boundary; shifts within a
        // month load just the day.
        if (monthKey != viewModel.selectedMonth) {
            viewModel.selectedMonth = monthKey
            viewModel.loadMonth(monthKey)
        }
        // onDone runs last, after the view model has been updated.
        onDone.invoke()
    }
}
