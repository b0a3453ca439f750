/*
 * Holds one of two calls until a Composer is supplied, and the constructor used fixes which one.
 * Variant 0 passes a click callback to AudioGuideKt.ToggleBackground. Variant 1 passes a list of
 * rows to SunMoonTimesUi.timingRows. Both calls also receive the captured colour.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui9.SunMoonTimesUi;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelayedActionLambda implements Function2 {
    public final int variant;
    public final long color;
    /**
     * Holds the Function0 when variant is 0 and the ArrayList when variant is 1; each constructor
     * sets both together, so the cast in invoke matches.
     */
    public final Object target;
    public final int changed;

    public DelayedActionLambda(long color, Function0 onClick, int changed) {
        variant = 0;
        this.color = color;
        target = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    Function0 onClick = (Function0) target;
                    Composer composer = (Composer) obj;
                    // The captured flags get their lowest bit set, so 2 becomes 3, before going
                    // through ComposeUtils.updateChangedFlags.
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    AudioGuideKt.ToggleBackground(color, onClick, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ArrayList rows = (ArrayList) target;
                    Composer composer = (Composer) obj;
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    SunMoonTimesUi.timingRows(rows, color, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }

    public DelayedActionLambda(ArrayList rows, long color, int changed) {
        variant = 1;
        target = rows;
        this.color = color;
        this.changed = changed;
    }
}
