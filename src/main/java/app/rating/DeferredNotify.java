/*
 * Deferred callback that, unless ready is set, passes its index and a list copy of its set to a
 * two-argument callback.
 */
package app.rating;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredNotify implements Function0 {
    public final Function2 callback;
    public final int index;
    public final Set items;
    public final boolean ready;

    public DeferredNotify(boolean bl, Function2 function2, int i, Set set) {
        this.ready = bl;
        this.callback = function2;
        this.index = i;
        this.items = set;
    }

    @Override
    public final Object invoke() {
        // When ready is true nothing is invoked; Unit is returned either way.
        if (!this.ready) {
            Function2 cb = this.callback;
            Integer action = this.index;
            // The callback gets the List from CollectionsKt.toList, not the Set itself.
            List snapshot = CollectionsKt.toList((Iterable) this.items);
            cb.invoke(action, snapshot);
        }
        return Unit.INSTANCE;
    }
}
