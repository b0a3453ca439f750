/*
 * Binds a three-argument callback to a key, an item and an index, and when run calls it with the
 * index advanced by one.
 */
package app.lorsanix.detail;

import kotlin.jvm.functions.Function3;
import app.lanvomex.model.QuickActionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryAction implements Function0 {
    public final Function3 callback;
    public final String key;
    public final QuickActionItem item;
    public final int index;

    public RetryAction(Function3 callback, String key, QuickActionItem item, int index) {
        this.callback = callback;
        this.key = key;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Index 0 is passed as 1; Integer.MAX_VALUE wraps to Integer.MIN_VALUE under int
        // arithmetic.
        Integer nextIndex = index + 1;
        callback.invoke(key, item, nextIndex);
        return Unit.INSTANCE;
    }
}
