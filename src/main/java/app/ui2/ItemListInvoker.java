/*
 * Replays a stored bottom nav bar call. When invoked with an r2.o_2 value and an int, it passes
 * its two lists, count, enabled flag, timeout, callback and flag unchanged to
 * MainScreenKt.renderBottomNavBar, then returns Unit.
 */
package app.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListInvoker implements Function2 {
    public final List primaryItems;
    public final List secondaryItems;
    public final int count;
    public final boolean enabled;
    public final long timeoutMillis;
    public final Function1 callback;
    public final boolean flag;

    public ItemListInvoker(final List entries, final List secondaryItems, final int count, final boolean enabled, final long timeoutMillis, final Function1 callback, final boolean flag, final int i) {
        this.primaryItems = entries;
        this.secondaryItems = secondaryItems;
        this.count = count;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final r2.o_2 composer = (r2.o_2)obj;
        ((Number)obj2).intValue();
        // The incoming int is read and dropped; the fixed value 9 goes through r2.i_2.N instead.
        MainScreenKt.renderBottomNavBar(this.primaryItems, this.secondaryItems, this.count, this.enabled, this.timeoutMillis, this.callback, this.flag, composer, r2.i_2.N(9));
        return Unit.INSTANCE;
    }
}
