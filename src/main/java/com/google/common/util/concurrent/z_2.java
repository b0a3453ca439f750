/*
 * Makes the same two updates as y_2 but under the e0_2 object's own monitor instead of atomic
 * updaters: field a is set only if it is null, and field b is decremented.
 */
package com.google.common.util.concurrent;

import app.puja.common.PujaUiUtils;

import java.util.Set;

public final class z_2 extends PujaUiUtils {
    @Override
    public final void m(e0_2 future, Set newListeners) {
        synchronized (future) {
            if (future.a == null) {
                future.a = newListeners;
            }
        }
    }

    @Override
    public final int p(e0_2 future) {
        int decremented;
        synchronized (future) {
            // Reading and writing b under the lock keeps concurrent decrements from losing an
            // update; a b of 1 becomes 0, and 0 is returned.
            decremented = future.b - 1;
            future.b = decremented;
        }
        return decremented;
    }
}
