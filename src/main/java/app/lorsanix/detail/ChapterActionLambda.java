/*
 * Wraps a MonthCalendarKt.WeekdayRow call as a two-argument callback. It keeps the payload,
 * colours and change flags captured at construction, so the row can be produced later with
 * whatever Composer is supplied.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lanvomex.model.MonthCalendarPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChapterActionLambda implements Function2 {
    public final int variant;
    public final MonthCalendarPayload payload;
    public final LanvomexColors colors;
    public final int changed;

    public ChapterActionLambda(MonthCalendarPayload payload, LanvomexColors colors, int changed, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // Both branches make the same call, so variant does not change the outcome.
        switch (variant) {
            case 0:
                {
                    // The captured flags get their lowest bit set before being passed through
                    // ComposeUtils.updateChangedFlags; for example, changed 4 becomes 5.
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    MonthCalendarKt.WeekdayRow(payload, colors, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    MonthCalendarKt.WeekdayRow(payload, colors, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
