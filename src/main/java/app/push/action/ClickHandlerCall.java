/*
 * Packs a ClickHandler and a kind number into a no-argument function. Kinds 0 to 4 each pick one
 * static ClickHandler method, run only when invoke is called.
 */
package app.push.action;

import com.moengage.pushbase.internal.action.ClickHandler;

import kotlin.jvm.functions.Function0;

// Runs one of the handler's deferred calls, picked by kind.
public final class ClickHandlerCall implements Function0 {
    public final int kind;
    public final ClickHandler handler;

    public ClickHandlerCall(ClickHandler handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // For example, kind 3 returns ClickHandler.c(handler), while 5 or any other value returns
        // ClickHandler.g(handler).
        switch (this.kind) {
            case 0:
                return ClickHandler.a(this.handler);
            case 1:
                return ClickHandler.e(this.handler);
            case 2:
                return ClickHandler.h(this.handler);
            case 3:
                return ClickHandler.c(this.handler);
            case 4:
                return ClickHandler.d(this.handler);
            default:
                return ClickHandler.g(this.handler);
        }
    }
}
