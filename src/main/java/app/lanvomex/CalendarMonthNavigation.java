/*
 * Holds three zero-argument actions on one CalendarViewModel, and $variant picks the one that
 * runs. Variant 0 marks a date as selected and reloads events, 1 moves to the next month, and 2 or
 * any other value moves to the previous month. The month moves first rewrite currentMonthKey, then
 * refresh the label in calendarState, then reload the month, so both later steps read the new key.
 */
package app.lanvomex;

import app.dispatch2.e2_2;

import app.calendar.MonthlyCalendarUiState;
import app.calendar2.CalendarViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalendarMonthNavigation
    implements Function0
{

    public final int $variant;
    public final CalendarViewModel this$0;

    @Override
    public final Object invoke()
    {
        switch ($variant)
        {
        case 0:
        {
            CalendarViewModel viewModel = this$0;
            e2_2 dateSelected = viewModel.dateSelected;
            Boolean selected = Boolean.TRUE;
            // The flag is written before either load starts. The loads use currentIsoDate and
            // currentMonthKey as they stand and change neither.
            dateSelected.k(null, selected);
            viewModel.loadEvents(viewModel.currentIsoDate);
            viewModel.loadMonthEvents(viewModel.currentMonthKey);
            return Unit.INSTANCE;
        }

        case 1:
        {
            // Next month, rolling over into the following year after December
            CalendarViewModel viewModel = this$0;
            Pair pair = CalendarViewModel.parseMonthKey(viewModel.currentMonthKey);
            int i = ((Number)pair.getFirst()).intValue();
            int j = ((Number)pair.getSecond()).intValue();
            // The first value from parseMonthKey is treated as the month and the second as the
            // year. So (12, Y) becomes formatMonthKey(1, Y + 1), while (5, Y) becomes (6, Y).
            viewModel.currentMonthKey = i == 12 ? CalendarViewModel.formatMonthKey(1, j + 1) : CalendarViewModel.formatMonthKey(i + 1, j);
            e2_2 calendarState = viewModel.calendarState;
            // Only the month label is replaced. The other fields are taken from the current state
            // value through copy$default, and the new label is built from the key written just
            // above.
            calendarState.k(null, MonthlyCalendarUiState.copy$default((MonthlyCalendarUiState)calendarState.getValue(), null, null, null, CalendarViewModel.formatMonthLabel(viewModel.currentMonthKey), null, null, 4087));
            viewModel.loadMonthEvents(viewModel.currentMonthKey);
            return Unit.INSTANCE;
        }

        default:
        {
            // Previous month, rolling back into the preceding year before January
            CalendarViewModel viewModel = this$0;
            Pair pair1 = CalendarViewModel.parseMonthKey(viewModel.currentMonthKey);
            int k = ((Number)pair1.getFirst()).intValue();
            int l = ((Number)pair1.getSecond()).intValue();
            // Mirrors the next-month case: (1, Y) becomes formatMonthKey(12, Y - 1), and (7, Y)
            // becomes (6, Y).
            viewModel.currentMonthKey = k == 1 ? CalendarViewModel.formatMonthKey(12, l - 1) : CalendarViewModel.formatMonthKey(k - 1, l);
            e2_2 calendarState = viewModel.calendarState;
            calendarState.k(null, MonthlyCalendarUiState.copy$default((MonthlyCalendarUiState)calendarState.getValue(), null, null, null, CalendarViewModel.formatMonthLabel(viewModel.currentMonthKey), null, null, 4087));
            viewModel.loadMonthEvents(viewModel.currentMonthKey);
            return Unit.INSTANCE;
        }
        }
    }

    public CalendarMonthNavigation(CalendarViewModel calendarviewmodel, int i)
    {
        $variant = i;
        this$0 = calendarviewmodel;
    }
}
