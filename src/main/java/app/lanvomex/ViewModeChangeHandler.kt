/*
 * Handles a view-mode switch or a date pick, chosen by caseIndex, by writing the resulting mode
 * into viewModeState, asking the view model to load what that mode needs, and reporting the mode
 * to onChange last.
 */
package app.lanvomex

import androidx.compose.runtime.MutableState
import app.calendar.RecurrenceType
import app.calendar2.CalendarViewModel
import kotlinx.datetime.LocalDate

class ViewModeChangeHandler(
    val viewModel: CalendarViewModel,
    val onChange: Function1<RecurrenceType, Unit>,
    val viewModeState: MutableState<RecurrenceType>,
    val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // In cases 0 and 2, value must be a RecurrenceType, or the cast throws
                // ClassCastException.
                val viewMode = value as RecurrenceType
                viewModeState.value = viewMode
                // Reload the selected day and its month when switching to the daily view
                if (viewMode == RecurrenceType.DAILY) {
                    val date = LocalDate.parse(viewModel.selectedDate)
                    val monthKey = CalendarViewModel.monthKey(date.month.ordinal + 1, date.year)
                    // selectedMonth is updated only when it differs, but the month load below runs
                    // on every switch to the daily view.
                    if (monthKey != viewModel.selectedMonth) {
                        viewModel.selectedMonth = monthKey
                    }
                    viewModel.loading.value = true
                    viewModel.loadDay(viewModel.selectedDate)
                    viewModel.loadMonth(viewModel.selectedMonth)
                }
                onChange.invoke(viewMode)
            }
            1 -> {
                // Case 1 expects an ISO date string. It selects that date and always ends in the
                // daily view, whatever the previous mode was.
                val isoDate = value as String
                viewModel.selectDate(isoDate)
                val viewMode = RecurrenceType.DAILY
                viewModeState.value = viewMode
                onChange.invoke(viewMode)
            }
            else -> {
                val viewMode = value as RecurrenceType
                viewModeState.value = viewMode
                // Load the month of the selected day unless it is already loaded
                if (viewMode == RecurrenceType.MONTHLY) {
                    val date = LocalDate.parse(viewModel.selectedDate)
                    val monthKey = CalendarViewModel.monthKey(date.month.ordinal + 1, date.year)
                    // The month also reloads when its key already matches but no days are held.
                    // For example, an empty days list after a failed load triggers a retry here.
                    if (monthKey != viewModel.selectedMonth || viewModel.monthlyState.value.days.isEmpty()) {
                        viewModel.selectedMonth = monthKey
                        viewModel.loadMonth(monthKey)
                    }
                }
                onChange.invoke(viewMode)
            }
        }
    }
}
