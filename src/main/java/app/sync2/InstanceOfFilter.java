/*
 * Function1 predicate that reports whether its argument is a ReelItem, with two shared instances
 * built from variants 1 and 0.
 */
package app.sync2;

import app.reels3.ReelItem;

import kotlin.jvm.functions.Function1;

public final class InstanceOfFilter implements Function1 {
    public static final InstanceOfFilter otherFilter = new InstanceOfFilter(1);
    public static final InstanceOfFilter tvFilter = new InstanceOfFilter(0);
    public final int variant;

    public InstanceOfFilter(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Either branch returns false for null, since instanceof never matches null.
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(obj instanceof ReelItem);
            default:
                return Boolean.valueOf(obj instanceof ReelItem);
        }
    }
}
