/*
 * Packs a RedirectionHandler and a kind into a no-argument function. Kinds 0 to 8 each select one
 * static RedirectionHandler method, called only when invoke runs.
 */
package app.push.action;

import com.moengage.pushbase.internal.action.RedirectionHandler;

import kotlin.jvm.functions.Function0;

// Runs one of the handler's deferred calls, picked by kind.
public final class RedirectionHandlerCall implements Function0 {

    /**
     * Never range-checked. Values outside 0 to 8 all share the default branch.
     */
    public final int kind;

    public final RedirectionHandler handler;

    public RedirectionHandlerCall(RedirectionHandler handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // For example, kind 6 returns RedirectionHandler.b(handler), while kind 9 or higher
        // returns RedirectionHandler.m(handler).
        switch (this.kind) {
            case 0:
                return RedirectionHandler.l(this.handler);
            case 1:
                return RedirectionHandler.d(this.handler);
            case 2:
                return RedirectionHandler.g(this.handler);
            case 3:
                return RedirectionHandler.k(this.handler);
            case 4:
                return RedirectionHandler.c(this.handler);
            case 5:
                return RedirectionHandler.i(this.handler);
            case 6:
                return RedirectionHandler.b(this.handler);
            case 7:
                return RedirectionHandler.a(this.handler);
            case 8:
                return RedirectionHandler.e(this.handler);
            default:
                return RedirectionHandler.m(this.handler);
        }
    }
}
