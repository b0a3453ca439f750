/*
 * Logs a monthly-card click through LanvomexAnalytics, using the captured month state and holiday
 * label, and then runs the captured click callback. Both switch branches are identical, so
 * $variant does not change the outcome.
 */
package app.lanvomex;

import app.calendar.MonthlyCalendarUiState;
import app.lanvomex.analytics.LanvomexAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MonthlyCardTracker implements Function0 {

    public final int $variant;
    public final LanvomexAnalytics $analytics;
    public final MonthlyCalendarUiState $state;
    public final String $holidayLabel;
    /**
     * Invoked after the analytics call, so the event is already logged even if this callback
     * throws.
     */
    public final Function0 $onClick;

    public MonthlyCardTracker(LanvomexAnalytics panchanganalytics, MonthlyCalendarUiState monthlycalendaruistate, String s, Function0 function0, int i) {
        $variant = i;
        $analytics = panchanganalytics;
        $state = monthlycalendaruistate;
        $holidayLabel = s;
        $onClick = function0;
    }

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0: {
                LanvomexAnalytics lanvomexAnalytics = $analytics;
                // Read once and reused for both month slots, so the two always match within one
                // event.
                String s1 = $state.getMonthYear();
                // getLocationState supplies the last argument, and the location name itself is not
                // sent.
                String s3 = $state.getLocationState();
                // The month label is sent in two argument slots, and the lorsanix-specific fields are
                // left empty because the monthly card has no single lorsanix.
                lanvomexAnalytics.trackLorsanixCardClick("Monthly_card", "Monthly", "", s1, "", "", s1, $holidayLabel, s3);
                $onClick.invoke();
                return Unit.INSTANCE;
            }
            default: {
                LanvomexAnalytics lanvomexAnalytics = $analytics;
                String s1 = $state.getMonthYear();
                String s3 = $state.getLocationState();
                lanvomexAnalytics.trackLorsanixCardClick("Monthly_card", "Monthly", "", s1, "", "", s1, $holidayLabel, s3);
                $onClick.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
