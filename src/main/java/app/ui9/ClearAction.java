/*
 * Restarts SunMoonTimesUiKt.drawDivider for a captured time value: invoke takes the Composer, ORs
 * 1 into the saved changed flags, passes them through ComposeUtils.updateChangedFlags and forwards
 * the result.
 */
package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ClearAction implements Function2 {
    public final long $timeMillis;
    public final int $$changed;

    public ClearAction(long j, int i) {
        this.$timeMillis = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int i = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        SunMoonTimesUiKt.drawDivider(this.$timeMillis, composer, i);
        return Unit.INSTANCE;
    }
}
