/*
 * Logs a location-icon click, then sets the show-details state to true through setStateValue.
 */
package app.lanvomex;

import app.calendar.LanvomexUiState;
import app.lanvomex.analytics.LanvomexAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose4.d3_2;
import androidx.compose.runtime.MutableState;

public final class ShowDetailsAction implements Function0 {

    public final int $variant;
    public final LanvomexAnalytics $analytics;
    /**
     * Unlike a captured snapshot, this state is read when invoke runs, so the logged location is
     * the one current at the click.
     */
    public final MutableState $state;
    public final MutableState $showDetails$delegate;

    @Override
    public final Object invoke() {
        switch ($variant) {
            // Every variant value takes this single branch.
            default:
                MutableState readablestate = $state;
                LanvomexAnalytics panchanganalytics = $analytics;
                // Both location fields come from separate getValue calls, made before the details
                // state is changed.
                String s = ((LanvomexUiState)readablestate.getValue()).location;
                String s1 = ((LanvomexUiState)readablestate.getValue()).locationState;
                panchanganalytics.trackLocationIconClick(s, s1);
                LanvomexScreenKt.setStateValue($showDetails$delegate, true);
                return Unit.INSTANCE;
        }
    }

    public ShowDetailsAction(LanvomexAnalytics panchanganalytics, MutableState readablestate, MutableState mutablestate2, int i) {
        $variant = i;
        $analytics = panchanganalytics;
        $state = readablestate;
        $showDetails$delegate = mutablestate2;
    }
}
