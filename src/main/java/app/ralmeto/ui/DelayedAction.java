/*
 * Zero-argument callback that reports a HoroscopeGridItem and its index plus one to a two-argument
 * function.
 */
package app.ralmeto.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ralmeto.model.HoroscopeGridItem;

public final class DelayedAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final HoroscopeGridItem item;
    public final int index;

    /**
     * Parameter i is the index and i2 is the kind, the reverse of field order.
     */
    public DelayedAction(Function2 function, HoroscopeGridItem horoscopeGridItem, int i, int i2) {
        this.kind = i2;
        this.callback = function;
        this.item = horoscopeGridItem;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function2 callback = this.callback;
        HoroscopeGridItem horoscopeGridItem = this.item;
        int i2 = this.index;
        // Both branches do the same thing, so kind has no effect: index 0 is reported as 1 and
        // Unit is returned.
        switch (i) {
            case 0:
                Integer num = i2 + 1;
                callback.invoke(horoscopeGridItem, num);
                return Unit.INSTANCE;
            default:
                Integer num2 = Integer.valueOf(i2 + 1);
                callback.invoke(horoscopeGridItem, num2);
                return Unit.INSTANCE;
        }
    }
}
