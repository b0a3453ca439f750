/*
 * Validates and saves an edited alarm. If StringsKt.T holds for the label, nothing happens.
 * Otherwise it converts the picked 12-hour time to a 24-hour hour and searches the other alarms
 * for one at the same hour and minute. A clash is reported through onFound or onNone. With no
 * clash, a copy of the original alarm, filled from the edit states, goes to onSaved.
 */
package app.ui3;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.alarm.Alarm;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ReminderSaveAction implements Function0 {
    public final Alarm original;
    public final List items;
    public final r2.z0_2 labelState;
    public final Function1 onFound;
    public final Function0 onNone;
    public final Function1 onSaved;
    public final r2.z0_2 enabledState;
    public final r2.z0_2 hourState;
    public final r2.z0_2 minuteState;
    public final r2.z0_2 noteState;
    public final r2.z0_2 nameState;
    public final r2.z0_2 locationState;
    public final r2.z0_2 extraState;
    public final r2.z0_2 ringtoneState;
    public final r2.z0_2 dailyState;
    public final r2.z0_2 daysState;

    public ReminderSaveAction(List items, Function1 onFound, Function0 onNone, Function1 onSaved, Alarm original, r2.z0_2 labelState, r2.z0_2 enabledState, r2.z0_2 hourState, r2.z0_2 minuteState, r2.z0_2 noteState, r2.z0_2 nameState, r2.z0_2 locationState, r2.z0_2 extraState, r2.z0_2 ringtoneState, r2.z0_2 dailyState, r2.z0_2 daysState) {
        this.items = items;
        this.onFound = onFound;
        this.onNone = onNone;
        this.onSaved = onSaved;
        this.original = original;
        this.labelState = labelState;
        this.enabledState = enabledState;
        this.hourState = hourState;
        this.minuteState = minuteState;
        this.noteState = noteState;
        this.nameState = nameState;
        this.locationState = locationState;
        this.extraState = extraState;
        this.ringtoneState = ringtoneState;
        this.dailyState = dailyState;
        this.daysState = daysState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        r2.z0_2 mutableState2 = this.labelState;
        if (!StringsKt.T((String) mutableState2.getValue())) {
            boolean booleanValue = ((Boolean) this.enabledState.getValue()).booleanValue();
            r2.z0_2 mutableState22 = this.hourState;
            // enabledState acts as the AM flag here. AM with hour 12 gives 0 and AM otherwise
            // keeps the hour. PM with 12 stays 12 and PM otherwise adds 12, so 3 PM becomes 15.
            int intValue = booleanValue ? ((Number) mutableState22.getValue()).intValue() == 12 ? 0 : ((Number) mutableState22.getValue()).intValue() : ((Number) mutableState22.getValue()).intValue() == 12 ? 12 : ((Number) mutableState22.getValue()).intValue() + 12;
            // look for another alarm already set to the same time
            Iterator iterator = this.items.iterator();
            Object obj;
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
                Alarm alarm = (Alarm) obj;
                int i = alarm.alarmId;
                int i2 = alarm.hour;
                // The alarm being edited is skipped by id, so keeping its own time is not a clash.
                if (i == this.original.alarmId) {
                    continue;
                }
                // Each stored alarm's hour goes through the same 12-to-24-hour mapping using its
                // own isAm flag. The first alarm matching both hour and minute ends the search.
                int i3 = (alarm.isAm && i2 == 12) ? 0 : (alarm.isAm || i2 == 12) ? i2 : i2 + 12;
                if (i3 == intValue && alarm.minute == ((Number) this.minuteState.getValue()).intValue()) {
                    break;
                }
            }
            Alarm alarm3 = (Alarm) obj;
            if (alarm3 != null) {
                // A disabled clashing alarm is passed to onFound by its id, and an enabled one
                // triggers onNone; neither path saves.
                if (!alarm3.isEnabled) {
                    this.onFound.invoke(alarm3.alarmId);
                } else {
                    this.onNone.invoke();
                }
            } else {
                String str = (String) mutableState2.getValue();
                String str2 = (String) this.noteState.getValue();
                String str3 = (String) this.nameState.getValue();
                // Name, location, extra and ringtone become null when StringsKt.T holds for them,
                // while label and note are kept as entered.
                String str4 = StringsKt.T(str3) ? null : str3;
                String str5 = (String) this.locationState.getValue();
                String str6 = StringsKt.T(str5) ? null : str5;
                String str7 = (String) this.extraState.getValue();
                String str8 = StringsKt.T(str7) ? null : str7;
                String str9 = (String) this.ringtoneState.getValue();
                // The saved hour is the picker's 12-hour value, not the converted one. Days are
                // "DAILY" when dailyState is set and an empty string when no days are chosen.
                // Otherwise the days set is passed to CollectionsKt.c0 with a comma separator.
                this.onSaved.invoke(Alarm.copy$default(this.original, 0, str, str2, str4, str6, str8, StringsKt.T(str9) ? null : str9, ((Number) mutableState22.getValue()).intValue(), ((Number) this.minuteState.getValue()).intValue(), ((Boolean) this.enabledState.getValue()).booleanValue(), ((Boolean) this.dailyState.getValue()).booleanValue() ? "DAILY" : ((Set) this.daysState.getValue()).isEmpty() ? "" : CollectionsKt.c0((Iterable) this.daysState.getValue(), ",", null, null, null, 62), false, 6145));
            }
        }
        return Unit.INSTANCE;
    }
}
