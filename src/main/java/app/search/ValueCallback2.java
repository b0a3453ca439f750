/*
 * Deferred click action for one search result. invoke passes the stored item and its boxed
 * position to the two-argument callback and returns Unit, the same way whatever the mode.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import search.SearchResultItem;

public final class ValueCallback2 implements Function0 {
    public final int mode;
    public final Function2 callback;
    public final SearchResultItem item;
    /**
     * Captured as a plain int at construction and boxed on each call, so every invoke reports the
     * same position.
     */
    public final int position;

    public ValueCallback2(Function2 callback, SearchResultItem item, int position, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.item, Integer.valueOf(this.position));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item, Integer.valueOf(this.position));
                return Unit.INSTANCE;
        }
    }
}
