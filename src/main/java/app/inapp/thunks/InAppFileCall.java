/*
 * Binds an InAppFileManager to one of eight of its static methods, picked by an integer, and
 * exposes the call as a Function0 to be run later. Each invoke passes the stored manager and
 * returns the method's result.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.repository.InAppFileManager;

import kotlin.jvm.functions.Function0;

public final class InAppFileCall implements Function0 {
    public final int selector;
    public final InAppFileManager manager;

    public InAppFileCall(InAppFileManager manager, int n) {
        this.selector = n;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return InAppFileManager.h(manager);
            case 1:
                return InAppFileManager.o(manager);
            case 2:
                return InAppFileManager.k(manager);
            case 3:
                return InAppFileManager.a(manager);
            case 4:
                return InAppFileManager.g(manager);
            case 5:
                return InAppFileManager.q(manager);
            case 6:
                return InAppFileManager.d(manager);
            // Selectors 7 and up, and any negative value, all land on i.
            default:
                return InAppFileManager.i(manager);
        }
    }
}
