/*
 * Returns the item at the pager's current page if it is a PhotoDarshanComponent, and null
 * otherwise. One instance keeps the list and the pager state and reads both again on every invoke,
 * so the result follows the page shown at call time. The arity value picks the path. Tag 0 hands
 * the element fetch to CardListResult.invoke. Any other tag rechecks the count and catches
 * IndexOutOfBoundsException itself. An empty list, or an item of another type, gives null in both
 * paths.
 */
package app.mandir;

import kotlin.jvm.functions.Function0;

import app.darshan.DarshanList;
import app.mandir2.PhotoDarshanComponent;
import app.math.MathUtils;
import androidx.compose.foundation.pager.DefaultPagerState;
import androidx.compose.foundation.pager.PagerState;

public final class FirstItemLookup implements Function0 {
    /**
     * Picks the branch in invoke: 0 uses CardListResult.invoke, and every other value takes the
     * guarded lookup below.
     */
    public final int arity;
    public final DarshanList $darshans;
    public final PagerState $pagerState;

    public FirstItemLookup(final DarshanList $darshans, final DefaultPagerState $pagerState, final int arity) {
        this.arity = arity;
        this.$darshans = $darshans;
        this.$pagerState = $pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.arity) {
            default: {
                final DarshanList darshans = this.$darshans;
                int size = darshans.itemCount();
                PhotoDarshanComponent component = null;
                // An empty list skips the page read and yields null. This also keeps the upper
                // bound passed to coerceIn from dropping to minus one.
                if (size > 0) {
                    final int currentPage = this.$pagerState.currentPage();
                    size--;
                    // The bounds passed are 0 and itemCount minus one. With 5 items, page 7 is
                    // passed with bounds 0 and 4.
                    final int index = MathUtils.coerceIn(currentPage, 0, size);
                    Object item;
                    // Items can disappear between the count check and the lookup.
                    if (index < darshans.itemCount()) {
                        try {
                            item = darshans.get(index);
                        }
                        catch (IndexOutOfBoundsException e) {
                            item = null;
                        }
                    }
                    else {
                        item = null;
                    }
                    // A failed lookup leaves item null, and so does an item of another type. In
                    // both cases component stays null, so the caller gets null instead of a
                    // ClassCastException.
                    if (item instanceof PhotoDarshanComponent) {
                        component = (PhotoDarshanComponent)item;
                    }
                }
                return component;
            }
            case 0: {
                final DarshanList darshans = this.$darshans;
                int size = darshans.itemCount();
                if (size > 0) {
                    final int currentPage = this.$pagerState.currentPage();
                    size--;
                    // This uses the same bounds as the other branch, but the element fetch and any
                    // out-of-range handling are left to CardListResult.invoke. Its result gets the
                    // same type check.
                    final Object item = CardListResult.invoke(darshans, MathUtils.coerceIn(currentPage, 0, size));
                    if (item instanceof PhotoDarshanComponent) {
                        return (PhotoDarshanComponent)item;
                    }
                }
                return null;
            }
        }
    }
}
