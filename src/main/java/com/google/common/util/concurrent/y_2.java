/*
 * Updates two fields of an e0_2 through atomic field updaters. A new listener set is installed
 * only while the reference field is still null, and the integer counter is decremented atomically.
 */
package com.google.common.util.concurrent;

import app.puja.common.PujaUiUtils;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class y_2 extends PujaUiUtils {
    public final AtomicReferenceFieldUpdater e;
    public final AtomicIntegerFieldUpdater f;

    public y_2(AtomicReferenceFieldUpdater referenceUpdater, AtomicIntegerFieldUpdater counterUpdater) {
        this.e = referenceUpdater;
        this.f = counterUpdater;
    }

    @Override
    public final void m(e0_2 future, Set newListeners) {
        AtomicReferenceFieldUpdater updater = this.e;
        // A failed compareAndSet is retried only while the field still reads null. Once another
        // thread has stored a set, the loop stops and that set is kept.
        do {
            if (updater.compareAndSet(future, null, newListeners)) {
                return;
            }
        } while (updater.get(future) == null);
    }

    @Override
    public final int p(e0_2 future) {
        // Returns the count after the decrement, so a counter of 3 becomes 2 and 2 is returned.
        return this.f.decrementAndGet(future);
    }
}
