/*
 * Binds an InitialisationHandler to a fixed id so that one of twenty static methods on its class
 * can be called later as a no-argument Kotlin function. Each instance always calls the same
 * method, because the id never changes after construction. invoke returns that method's result
 * unchanged, so the type a caller receives depends entirely on the id chosen when the object was
 * built.
 */
package app.dispatch5;

import com.moengage.core.internal.initialisation.InitialisationHandler;

import kotlin.jvm.functions.Function0;

// Calls the InitialisationHandler accessor selected by id.
public final class InitialisationHandlerLookup implements Function0 {
    public final int id;
    public final InitialisationHandler handler;

    public InitialisationHandlerLookup(InitialisationHandler handler, int id) {
        this.id = id;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Ids 0 through 18 each map to one method, while 19 and above, and any negative id, fall
        // to s. Adding a case here changes behaviour for any caller that was passing that id and
        // relying on the default.
        switch (id) {
            case 0:
                return InitialisationHandler.t(handler);
            case 1:
                return InitialisationHandler.w(handler);
            case 2:
                return InitialisationHandler.k(handler);
            case 3:
                return InitialisationHandler.j(handler);
            case 4:
                return InitialisationHandler.e(handler);
            case 5:
                return InitialisationHandler.g(handler);
            case 6:
                return InitialisationHandler.u(handler);
            case 7:
                return InitialisationHandler.z(handler);
            case 8:
                return InitialisationHandler.o(handler);
            case 9:
                return InitialisationHandler.n(handler);
            case 10:
                return InitialisationHandler.l(handler);
            case 11:
                return InitialisationHandler.r(handler);
            case 12:
                return InitialisationHandler.d(handler);
            case 13:
                return InitialisationHandler.y(handler);
            case 14:
                return InitialisationHandler.D(handler);
            case 15:
                return InitialisationHandler.f(handler);
            case 16:
                return InitialisationHandler.c(handler);
            case 17:
                return InitialisationHandler.p(handler);
            case 18:
                return InitialisationHandler.m(handler);
            default:
                return InitialisationHandler.s(handler);
        }
    }
}
