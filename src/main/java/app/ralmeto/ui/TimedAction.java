/*
 * Renders one ObjectiveCard as a Function2 of a Composer and an int. It holds every argument the
 * card needs, including four long values and an action callback.
 */
package app.ralmeto.ui;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ralmeto.model.ObjectivesCardItem;

public final class TimedAction implements Function2 {
    public final ObjectivesCardItem item;
    public final int index;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final long fourthValue;
    public final Function1 onAction;
    /**
     * Stored flag bits; invoke sets bit 0 on them before passing them on.
     */
    public final int changed;

    public TimedAction(ObjectivesCardItem objectivesCardItem, int i, long j, long j2, long j3, long j4, Function1 function1, int i2) {
        this.item = objectivesCardItem;
        this.index = i;
        this.firstValue = j;
        this.secondValue = j2;
        this.thirdValue = j3;
        this.fourthValue = j4;
        this.onAction = function1;
        this.changed = i2;
    }

    /**
     * The int argument is unboxed and dropped; only the Composer and the stored fields reach the
     * card.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, changed 4 gives 4 | 1 = 5 and changed 5 stays 5, so the value handed to
        // updateChangedFlags always has bit 0 set.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        RalmetoCards.ObjectiveCard(this.item, this.index, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
