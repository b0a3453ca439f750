/*
 * Re-runs TaskBottomSheet.StreakDayItem with the stored day item, both booleans, the float, the
 * selection indicator and the two ints.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mandir.network.response.MandirStreakDayItem;
import mandir.network.response.StreakSelectionIndicator;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class SummaryRenderer implements Function2 {
    public final MandirStreakDayItem summary;
    public final boolean data;
    public final float enabled;
    public final StreakSelectionIndicator info;
    public final boolean exception;
    public final int style;
    public final int margin;

    public SummaryRenderer(MandirStreakDayItem t, boolean z, float f, StreakSelectionIndicator streakSelectionIndicator, boolean z2, int i, int i2) {
        this.summary = t;
        this.data = z;
        this.enabled = f;
        this.info = streakSelectionIndicator;
        this.exception = z2;
        this.style = i;
        this.margin = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // style is the caller's changed mask and gets bit 0 ORed in before updateChangedFlags; for
        // example, 0 becomes 1. margin is passed last, as is.
        TaskBottomSheet.StreakDayItem(this.summary, this.data, this.enabled, this.info, this.exception, composer, ComposeUtils.updateChangedFlags(this.style | 1), this.margin);
        return Unit.INSTANCE;
    }
}
