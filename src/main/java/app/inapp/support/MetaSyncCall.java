/*
 * Defers a static MetaSyncManager call on a stored manager, as a Kotlin Function0; invoke chooses
 * the method by selector and returns its result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.MetaSyncManager;

import kotlin.jvm.functions.Function0;

public final class MetaSyncCall implements Function0 {
    // Picks which manager call invoke forwards to
    public final int selector;
    public final MetaSyncManager manager;

    /**
     * Stored without checks. Selectors 0 to 10 pick their own method, and any other value, such as
     * 11 or -1, goes to b.
     */
    public MetaSyncCall(MetaSyncManager manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MetaSyncManager.j(this.manager);
            case 1:
                return MetaSyncManager.g(this.manager);
            case 2:
                return MetaSyncManager.e(this.manager);
            case 3:
                return MetaSyncManager.k(this.manager);
            case 4:
                return MetaSyncManager.l(this.manager);
            case 5:
                return MetaSyncManager.h(this.manager);
            case 6:
                return MetaSyncManager.o(this.manager);
            case 7:
                return MetaSyncManager.d(this.manager);
            case 8:
                return MetaSyncManager.i(this.manager);
            case 9:
                return MetaSyncManager.m(this.manager);
            case 10:
                return MetaSyncManager.c(this.manager);
            default:
                return MetaSyncManager.b(this.manager);
        }
    }
}
