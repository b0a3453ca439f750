/*
 * Binds an EnvironmentHandler to a fixed id so that one of its class's static methods can be
 * called later as a no-argument Kotlin function. invoke passes the stored handler to the method
 * chosen by id and returns the result as is.
 */
package app.dispatch5;

import com.moengage.core.internal.initialisation.EnvironmentHandler;

import kotlin.jvm.functions.Function0;

// Calls the EnvironmentHandler accessor selected by id.
public final class EnvironmentLookup implements Function0 {
    public final int id;
    public final EnvironmentHandler handler;

    public EnvironmentLookup(EnvironmentHandler handler, int id) {
        this.id = id;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 4 each pick one method, and any other id falls to a.
        switch (id) {
            case 0:
                return EnvironmentHandler.f(handler);
            case 1:
                return EnvironmentHandler.e(handler);
            case 2:
                return EnvironmentHandler.h(handler);
            case 3:
                return EnvironmentHandler.c(handler);
            case 4:
                return EnvironmentHandler.b(handler);
            default:
                return EnvironmentHandler.a(handler);
        }
    }
}
