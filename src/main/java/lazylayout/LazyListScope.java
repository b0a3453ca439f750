/*
 * Collects list intervals into a RangeHolder by running the builder lambda against itself in the
 * constructor, so all add calls happen during construction. Each add method appends one interval
 * whose LazyItemKeyProvider carries the key function, the type function and the content. addSticky
 * also records the current entries.size in an ItemKeyCounter that it creates on first use.
 */
package lazylayout;

import kotlin.jvm.functions.Function1;

import app.callbacks.ActionCallback;
import app.collections.ItemKeyCounter;
import app.composition.ComposableLambda;
import app.ralmeto.ui.NavBarCallbacks;
import app.ui2.ActionLambda4;
import app.util.RangeHolder;

import lazy.layout.LazyScopeBase;

import paywall.PaywallLambda;

public final class LazyListScope extends LazyScopeBase {
    public ItemKeyCounter measureCache;
    /**
     * The field initializer runs before the constructor body, so entries exists by the time the
     * builder calls the add methods.
     */
    public final RangeHolder entries = new RangeHolder(13);

    public LazyListScope(Function1 builder) {
        builder.invoke(this);
    }

    @Override // lazy.layout.LazyScopeBase
    public final RangeHolder getEntries() {
        return this.entries;
    }

    public final void addItemInternal(String str, Object obj, ActionCallback function4) {
        // The key wraps obj and is null when obj is null. The type always wraps str, even when str
        // is null.
        this.entries.addInterval(1, new LazyItemKeyProvider(obj != null ? new NavBarCallbacks(obj, 2) : null, new NavBarCallbacks(str, 2), new ComposableLambda(new ActionLambda4(function4, 4), true, -857469575)));
    }

    public final void addItems(int count, Function1 key, Function1 type, ComposableLambda itemContent) {
        this.entries.addInterval(count, new LazyItemKeyProvider(key, type, itemContent));
    }

    public static void addItems$default(LazyListScope lazyListScope, int i, Function1 function1, ComposableLambda composableLambda, int i2) {
        if ((i2 & 2) != 0) {
            function1 = null;
        }
        // The type function here is always DefaultItemType; the mask only decides whether the key
        // is dropped.
        lazyListScope.addItems(i, function1, DefaultItemType.INSTANCE, composableLambda);
    }

    public static void addSticky(LazyListScope lazyListScope, String str, ComposableLambda composableLambda) {
        RangeHolder entries = lazyListScope.entries;
        ItemKeyCounter itemKeyCounter = lazyListScope.measureCache;
        if (itemKeyCounter == null) {
            itemKeyCounter = new ItemKeyCounter();
            lazyListScope.measureCache = itemKeyCounter;
        }
        // The size is read before addItemInternal appends. Both the recorded value and the one
        // given to PaywallLambda are therefore the entries.size from before the new interval.
        itemKeyCounter.add(entries.size);
        lazyListScope.addItemInternal(null, str, new ComposableLambda(new PaywallLambda(composableLambda, entries.size, 1), true, -1588696110));
    }

    public static void addItem$default(LazyListScope lazyListScope, String str, ActionCallback function4, int i) {
        if ((i & 1) != 0) {
            str = null;
        }
        // The caller's str goes into the obj slot, so it becomes the key and the type wraps null.
        lazyListScope.addItemInternal(null, str, function4);
    }
}
