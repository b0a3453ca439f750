/*
 * Binds an InAppFileManager and a string key to one of five static methods, selected by an
 * integer, and runs it through Function0.invoke. Selector 0 runs n, 1 runs c, 2 runs l, 3 runs e,
 * and anything else runs m. Each receives the manager and the key in that order.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.repository.InAppFileManager;

import kotlin.jvm.functions.Function0;

public final class InAppFileCallWithKey implements Function0 {
    public final int selector;
    public final InAppFileManager manager;
    public final String key;

    public InAppFileCallWithKey(InAppFileManager manager, String key, int n) {
        this.selector = n;
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return InAppFileManager.n(manager, key);
            case 1:
                return InAppFileManager.c(manager, key);
            case 2:
                return InAppFileManager.l(manager, key);
            case 3:
                return InAppFileManager.e(manager, key);
            default:
                return InAppFileManager.m(manager, key);
        }
    }
}
