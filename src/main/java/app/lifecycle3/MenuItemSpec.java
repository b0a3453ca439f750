/*
 * Holds two item indices, a count and a label function, and picks which index applies for an
 * enabled or disabled state.
 */
package app.lifecycle3;

import kotlin.jvm.functions.Function1;

public final class MenuItemSpec {
    public final int noneIndex;
    public final int enterIndex;
    public final int count;
    public final Function1 labelProvider;

    public MenuItemSpec(int noneIndex, int enterIndex, int count, Function1 labelProvider) {
        this.noneIndex = noneIndex;
        this.enterIndex = enterIndex;
        this.count = count;
        this.labelProvider = labelProvider;
    }

    public final int resolveIndex(boolean enabled) {
        // With count 0 the result is 0 whatever the stored indices are; for example, count 0 with
        // enterIndex 3 still gives 0.
        if (this.count == 0) {
            return 0;
        }
        return enabled ? this.enterIndex : this.noneIndex;
    }
}
