/*
 * Handles a change from one wheel of the alarm time picker. kind selects the wheel: 0 for hour, 1
 * for minute, any other value for AM/PM. editedState holds that wheel's value, and otherState and
 * thirdState hold the other two. Each branch formats the time before the change and stores the new
 * value. Only when the value differs from the old one does it increment changeCountState and send
 * a swipe event with the source name, old and new times, AM/PM, a direction and the running count.
 */
package app.ui3;

import app.flow4.AlarmAnalytics;
import formatting.StringFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimePickerChangeHandler implements Function1 {
    public final int kind;
    public final AlarmAnalytics logger;
    public final r2.z0_2 editedState;
    public final r2.z0_2 otherState;
    public final r2.z0_2 thirdState;
    public final r2.z0_2 changeCountState;
    public final r2.z0_2 initialState;

    public TimePickerChangeHandler(AlarmAnalytics alarmAnalytics, r2.z0_2 state, r2.z0_2 state2, r2.z0_2 state3, r2.z0_2 state4, r2.z0_2 state5, int i) {
        this.kind = i;
        this.logger = alarmAnalytics;
        this.editedState = state;
        this.otherState = state2;
        this.thirdState = state3;
        this.changeCountState = state4;
        this.initialState = state5;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // hour changed
                Integer newHour = (Integer) obj;
                int intValue = newHour;
                r2.z0_2 mutableState2 = this.editedState;
                int p = AlarmHelpers.readHour(mutableState2);
                Integer oldHour = ((Number) mutableState2.getValue()).intValue();
                r2.z0_2 mutableState22 = this.otherState;
                Integer oldMinute = AlarmHelpers.readMinute(mutableState22);
                r2.z0_2 mutableState23 = this.thirdState;
                // Times are formatted as a two-digit hour and minute plus AM or PM, so hour 7,
                // minute 5 and AM gives "07:05 AM".
                String oldTime = StringFormatter.format(new Object[]{oldHour, oldMinute, AlarmHelpers.readIsAm(mutableState23) ? "AM" : "PM"}, 3, "%02d:%02d %s", "format(...)");
                // Direction is the forward distance on a 12-hour wheel. From 11 to 1 it is (1 - 11
                // + 12) % 12 = 2, so "up"; from 1 to 11 it is 10, so "down". A distance of exactly
                // 6 counts as "up".
                String direction = (intValue - ((Number) mutableState2.getValue()).intValue() + 12) % 12 <= 6 ? "up" : "down";
                // The new hour is stored even when it equals the old one; in that case only the
                // counter and the event are skipped.
                mutableState2.setValue(newHour);
                if (intValue != p) {
                    r2.z0_2 mutableState24 = this.changeCountState;
                    // The count is incremented before the new time is formatted and sent, so the
                    // event carries a count that includes this change.
                    mutableState24.setValue(Integer.valueOf(((Number) mutableState24.getValue()).intValue() + 1));
                    String p3 = StringFormatter.format(new Object[]{((Number) mutableState2.getValue()).intValue(), ((Number) mutableState22.getValue()).intValue(), ((Boolean) mutableState23.getValue()).booleanValue() ? "AM" : "PM"}, 3, "%02d:%02d %s", "format(...)");
                    String B = AlarmHelpers.sourceName(((Number) this.initialState.getValue()).intValue());
                    String str = ((Boolean) mutableState23.getValue()).booleanValue() ? "AM" : "PM";
                    Integer valueOf = ((Number) mutableState24.getValue()).intValue();
                    // The new AM/PM value is sent as its own argument besides the two formatted
                    // times.
                    AlarmAnalytics.trackAlarmTimeSwipe(this.logger, B, oldTime, p3, str, direction, valueOf);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // minute changed
                Integer newMinute = (Integer) obj;
                int intValue3 = newMinute;
                r2.z0_2 mutableState25 = this.editedState;
                int q = AlarmHelpers.readMinute(mutableState25);
                r2.z0_2 mutableState26 = this.otherState;
                Integer oldHour = AlarmHelpers.readHour(mutableState26);
                Integer oldMinute = ((Number) mutableState25.getValue()).intValue();
                r2.z0_2 mutableState27 = this.thirdState;
                String p4 = StringFormatter.format(new Object[]{oldHour, oldMinute, AlarmHelpers.readIsAm(mutableState27) ? "AM" : "PM"}, 3, "%02d:%02d %s", "format(...)");
                // The same rule applies on a 60-minute wheel. From 58 to 2 the distance is (2 - 58
                // + 60) % 60 = 4, so "up"; exactly 30 counts as "up".
                String direction = (intValue3 - ((Number) mutableState25.getValue()).intValue() + 60) % 60 <= 30 ? "up" : "down";
                mutableState25.setValue(newMinute);
                if (intValue3 != q) {
                    r2.z0_2 countState = this.changeCountState;
                    countState.setValue(Integer.valueOf(((Number) countState.getValue()).intValue() + 1));
                    String p5 = StringFormatter.format(new Object[]{((Number) mutableState26.getValue()).intValue(), ((Number) mutableState25.getValue()).intValue(), ((Boolean) mutableState27.getValue()).booleanValue() ? "AM" : "PM"}, 3, "%02d:%02d %s", "format(...)");
                    String B2 = AlarmHelpers.sourceName(((Number) this.initialState.getValue()).intValue());
                    String str2 = ((Boolean) mutableState27.getValue()).booleanValue() ? "AM" : "PM";
                    Integer valueOf2 = ((Number) countState.getValue()).intValue();
                    AlarmAnalytics.trackAlarmTimeSwipe(this.logger, B2, p4, p5, str2, direction, valueOf2);
                }
                return Unit.INSTANCE;
            }
            default: {
                // AM/PM changed
                Boolean newIsAm = (Boolean) obj;
                boolean booleanValue = newIsAm;
                r2.z0_2 mutableState28 = this.editedState;
                boolean r = AlarmHelpers.readIsAm(mutableState28);
                r2.z0_2 hourState = this.otherState;
                Integer oldHour = AlarmHelpers.readHour(hourState);
                r2.z0_2 minuteState = this.thirdState;
                // The old time uses the stored AM/PM value, read before it is overwritten.
                String p6 = StringFormatter.format(new Object[]{oldHour, AlarmHelpers.readMinute(minuteState), ((Boolean) mutableState28.getValue()).booleanValue() ? "AM" : "PM"}, 3, "%02d:%02d %s", "format(...)");
                mutableState28.setValue(newIsAm);
                if (booleanValue != r) {
                    r2.z0_2 mutableState29 = this.changeCountState;
                    mutableState29.setValue(Integer.valueOf(((Number) mutableState29.getValue()).intValue() + 1));
                    String p7 = StringFormatter.format(new Object[]{((Number) hourState.getValue()).intValue(), ((Number) minuteState.getValue()).intValue(), ((Boolean) mutableState28.getValue()).booleanValue() ? "AM" : "PM"}, 3, "%02d:%02d %s", "format(...)");
                    String B3 = AlarmHelpers.sourceName(((Number) this.initialState.getValue()).intValue());
                    String str3 = booleanValue ? "AM" : "PM";
                    // Switching to AM reports "up" and switching to PM reports "down".
                    String direction = booleanValue ? "up" : "down";
                    Integer valueOf3 = ((Number) mutableState29.getValue()).intValue();
                    AlarmAnalytics.trackAlarmTimeSwipe(this.logger, B3, p6, p7, str3, direction, valueOf3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
