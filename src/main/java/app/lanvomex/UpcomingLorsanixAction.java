/*
 * Handles a tap on one upcoming event in the monthly view, using state captured when the row was
 * built. The click is logged first. Only when the event has a non-blank ISO date is that date
 * stored in the local state, passed to the view model, and the full calendar shown. Finally the
 * row index goes to the caller's callback.
 */
package app.lanvomex;

import app.calendar.MonthlyCalendarUiState;
import app.calendar.UpcomingEvent;
import app.calendar2.CalendarViewModel;
import app.lanvomex.analytics.LanvomexAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;

/**
 * Click on an upcoming lorsanix row: logs it, selects the event's date when there is one, and tells
 * the caller which row was tapped.
 */
public final class UpcomingLorsanixAction implements Function0 {

    public final LanvomexAnalytics $analytics;
    public final UpcomingEvent $event;
    public final int $idx;
    public final String $holidayLabel;
    public final MonthlyCalendarUiState $state;
    public final CalendarViewModel $viewModel;
    public final Function1 $onUpcomingClick;
    public final MutableState $selectedDate$delegate;
    public final MutableState $showFullCalendar$delegate;

    @Override
    public final Object invoke() {
        LanvomexAnalytics panchanganalytics = $analytics;
        String s = $event.getEventName();
        // Analytics positions are one-based, so row 0 is reported as 1, while the callback below
        // gets the zero-based $idx.
        int i = $idx + 1;
        String s1 = $holidayLabel;
        String s2 = $state.getLocationState();
        String s3 = $state.getMonthYear();
        // The mask 3456 of the decompiled default-argument call left clickType, lorsanixName,
        // lorsanixInfo and festivals at their defaults (empty).
        panchanganalytics.trackLorsanixSectionClick(s, i, "Upcoming_Lorsanix", 6, "Monthly", s1, s2, "", "", s3, "", "");
        String date = $event.getIsoDate();
        // A date made only of whitespace counts as blank, so such an event changes no selection
        // and leaves the full calendar as it was.
        if (!StringsKt.isBlank(date))
        {
            // The local state is written before the view model, and the full calendar is shown
            // last.
            $selectedDate$delegate.setValue(date);
            $viewModel.setSelectedDate(date);
            $showFullCalendar$delegate.setValue(Boolean.TRUE);
        }
        $onUpcomingClick.invoke($idx);
        return Unit.INSTANCE;
    }

    public UpcomingLorsanixAction(LanvomexAnalytics panchanganalytics, UpcomingEvent upcomingevent, int i, String s, MonthlyCalendarUiState monthlycalendaruistate, CalendarViewModel calendarviewmodel, Function1 function1, MutableState mutablestate2, MutableState mutablestate21) {
        $analytics = panchanganalytics;
        $event = upcomingevent;
        $idx = i;
        $holidayLabel = s;
        $state = monthlycalendaruistate;
        $viewModel = calendarviewmodel;
        $onUpcomingClick = function1;
        $selectedDate$delegate = mutablestate2;
        $showFullCalendar$delegate = mutablestate21;
    }
}
