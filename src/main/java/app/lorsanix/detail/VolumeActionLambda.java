/*
 * Captures a month calendar payload, selection callback and modifier, and once invoked with a
 * Composer passes them to MonthCalendarKt.MonthGrid when variant is 0, or to
 * MonthCalendarKt.MonthHeader for any other variant.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lanvomex.model.MonthCalendarPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class VolumeActionLambda implements Function2 {
    public final int variant;
    public final MonthCalendarPayload payload;
    public final Function1 onSelect;
    public final Modifier modifier;

    public VolumeActionLambda(MonthCalendarPayload payload, Function1 onSelect, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // Both branches build their flags from the constant 9, so neither depends on
                    // constructor input.
                    int i = ComposeUtils.updateChangedFlags(9);
                    MonthCalendarKt.MonthGrid(payload, onSelect, modifier, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int i = ComposeUtils.updateChangedFlags(9);
                    // Every variant other than 0 lands here, including negative values.
                    MonthCalendarKt.MonthHeader(payload, onSelect, modifier, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
