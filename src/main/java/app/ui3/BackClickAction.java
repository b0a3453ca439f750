/*
 * Handles a back click on the alarm screen. It records which control was used in clickSourceState,
 * sends an analytics event with the formatted alarm value, and then pops the navigation stack.
 * variant selects the app back button (0) or the widget path (any other value). The two paths
 * differ in the source string and in how the alarm value is read from alarmState.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.flow4.AlarmAnalytics;
import app.compose4.MutableState2;
import com.fennevia.common.navigation.NavigationActions;
import androidx.navigation.NavController;

public final class BackClickAction implements Function0 {
    public final int variant;
    public final AlarmAnalytics analytics;
    public final NavController navigator;
    public final MutableState2 clickSourceState;
    public final MutableState2 alarmState;

    /**
     * The last argument becomes variant, so one class serves both buttons.
     */
    public BackClickAction(AlarmAnalytics alarmAnalytics, NavController navigator, MutableState2 mutableState2, MutableState2 mutableState22, int i) {
        this.variant = i;
        this.analytics = alarmAnalytics;
        this.navigator = navigator;
        this.clickSourceState = mutableState2;
        this.alarmState = mutableState22;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The source state is set before tracking and navigation, so it already holds the
                // new value when the screen is left.
                this.clickSourceState.setValue("app_back_click");
                String strFormatAlarm = AlarmHelpers.formatAlarm(AlarmHelpers.alarmDays(this.alarmState));
                this.analytics.trackBackClick(strFormatAlarm, "Alarm", "app_back_click", null);
                NavigationActions.navigateBack(this.navigator);
                return Unit.INSTANCE;
            default:
                this.clickSourceState.setValue("widget_back_click");
                // The widget path expects alarmState to hold a Number and casts it directly. A
                // non-numeric value there throws ClassCastException. Variant 0 instead derives the
                // value through AlarmHelpers.alarmDays.
                String strFormatAlarm2 = AlarmHelpers.formatAlarm(((Number) this.alarmState.getValue()).intValue());
                this.analytics.trackBackClick(strFormatAlarm2, "Alarm", "widget_back_click", null);
                NavigationActions.navigateBack(this.navigator);
                return Unit.INSTANCE;
        }
    }
}
