/*
 * Flow collector that turns each emitted number into a position in items and passes the item at
 * that position to onItem.
 */
package app.ui3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;
import ranges.MathUtils;

public final class IndexedItemCollector implements FlowCollector {
    public final boolean cyclic;
    public final List items;
    public final Function1 onItem;

    public IndexedItemCollector(boolean z, List list, Function1 function1) {
        this.cyclic = z;
        this.items = list;
        this.onItem = function1;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int iIntValue = ((Number) value).intValue();
        // In cyclic mode the value is taken modulo the list size, so 7 with 5 items selects index
        // 2. This requires a non-empty list, because size 0 makes the modulo throw
        // ArithmeticException. Otherwise the index comes from MathUtils.wrapIndex.
        int iWrapIndex = this.cyclic ? iIntValue % this.items.size() : MathUtils.wrapIndex(iIntValue, kotlin.collections.c0_2.i(this.items));
        this.onItem.invoke(this.items.get(iWrapIndex));
        return Unit.INSTANCE;
    }
}
