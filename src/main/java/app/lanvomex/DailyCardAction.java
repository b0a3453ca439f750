/*
 * Handles clicks and dismissals on the daily card. Each variant logs an analytics event built from
 * the captured LanvomexUiState and then writes the expanded-card state. Variant 0 logs an
 * Info_section_BS dismissal and clears the state to null, 1 logs a card click and sets it to true,
 * and any other value logs a Lorsanix_BS dismissal and sets it to false.
 */
package app.lanvomex;

import app.calendar.LanvomexUiState;
import app.lanvomex.analytics.LanvomexAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class DailyCardAction implements Function0 {

    public final int $variant;
    public final LanvomexAnalytics $analytics;
    /**
     * Captured once at construction, so each invoke reads dailyCard and the location fields as
     * they were then. dailyCard must be non-null, or these reads throw NullPointerException.
     */
    public final LanvomexUiState $state;
    /**
     * Takes one of three values here: null, TRUE or FALSE, depending on which variant ran last.
     */
    public final MutableState $expandedCard$delegate;

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0:
                LanvomexAnalytics panchanganalytics3 = $analytics;
                String s19 = $state.dailyCard.lorsanixName;
                String s20 = $state.dailyCard.lorsanixDate;
                String s21 = $state.dailyCard.lorsanixEndTime;
                String s22 = $state.dailyCard.festivalNames;
                String s23 = $state.location;
                String s24 = $state.locationState;
                // A dismissal passes the sheet name first and "Daily" as the sixth argument, after
                // the four card fields.
                panchanganalytics3.trackBottomSheetDismiss("Info_section_BS", s19, s20, s21, s22, "Daily", s23, s24);
                $expandedCard$delegate.setValue(null);
                return Unit.INSTANCE;

            case 1:
                LanvomexAnalytics panchanganalytics2 = $analytics;
                String s12 = $state.dailyCard.lorsanixName;
                String s13 = $state.dailyCard.lorsanixDate;
                String s14 = $state.dailyCard.lorsanixEndTime;
                String s15 = $state.dailyCard.festivalNames;
                String s16 = $state.selectedDate;
                String s17 = $state.location;
                String s18 = $state.locationState;
                // Only the click event includes selectedDate. The two dismissal events send
                // location and locationState without it.
                panchanganalytics2.trackLorsanixCardClick("Daily_card", "Daily", s12, s13, s14, s15, s16, s17, s18);
                $expandedCard$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            default:
                LanvomexAnalytics panchanganalytics1 = $analytics;
                String s6 = $state.dailyCard.lorsanixName;
                String s7 = $state.dailyCard.lorsanixDate;
                String s8 = $state.dailyCard.lorsanixEndTime;
                String s9 = $state.dailyCard.festivalNames;
                String s10 = $state.location;
                String s11 = $state.locationState;
                panchanganalytics1.trackBottomSheetDismiss("Lorsanix_BS", s6, s7, s8, s9, "Daily", s10, s11);
                $expandedCard$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    public DailyCardAction(LanvomexAnalytics panchanganalytics, LanvomexUiState panchanguistate, MutableState mutablestate2, int i) {
        $variant = i;
        $analytics = panchanganalytics;
        $state = panchanguistate;
        $expandedCard$delegate = mutablestate2;
    }
}
