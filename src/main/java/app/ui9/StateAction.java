/*
 * Replays a list composable with a captured ArrayList and Modifier. Variant 0 calls
 * HolidayComposablesKt.holidayList and every other value calls SunMoonTimesUiKt.timingList, both
 * with ComposeUtils.updateChangedFlags(1).
 */
package app.ui9;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class StateAction implements Function2 {
    // Selects which list composable this lambda re-invokes.
    public final int variant;
    /**
     * Holds the caller's list reference itself; no copy is made.
     */
    public final ArrayList $items;
    public final Modifier $modifier;

    public StateAction(ArrayList list, Modifier modifier, int i, int variant) {
        this.variant = variant;
        this.$items = list;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        // The Composer cast happens before the switch, so a first argument that is not a Composer
        // throws ClassCastException for every variant.
        Composer composer = (Composer) o;
        switch (variant) {
            case 0: {
                int i = ComposeUtils.updateChangedFlags(1);
                HolidayComposablesKt.holidayList(this.$items, this.$modifier, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                int i = ComposeUtils.updateChangedFlags(1);
                SunMoonTimesUiKt.timingList(this.$items, this.$modifier, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
