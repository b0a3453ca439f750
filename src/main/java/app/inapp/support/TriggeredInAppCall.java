/*
 * Defers one of many static TriggeredInAppHandler calls on a stored handler, as a Kotlin
 * Function0. The constructor fixes the handler and a selector. Each invoke maps the selector to
 * one static method, passes the handler and returns that method's result unchanged.
 */
package app.inapp.support;

import com.moengage.inapp.internal.TriggeredInAppHandler;

import kotlin.jvm.functions.Function0;

public final class TriggeredInAppCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final TriggeredInAppHandler handler;

    /**
     * There is no range check. Selectors 0 to 19 each map to their own method, and any other
     * value, such as 20 or -1, falls to C.
     */
    public TriggeredInAppCall(TriggeredInAppHandler handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return TriggeredInAppHandler.v(this.handler);
            case 1:
                return TriggeredInAppHandler.p(this.handler);
            case 2:
                return TriggeredInAppHandler.A(this.handler);
            case 3:
                return TriggeredInAppHandler.a(this.handler);
            case 4:
                return TriggeredInAppHandler.u(this.handler);
            case 5:
                return TriggeredInAppHandler.x(this.handler);
            case 6:
                return TriggeredInAppHandler.l(this.handler);
            case 7:
                return TriggeredInAppHandler.j(this.handler);
            case 8:
                return TriggeredInAppHandler.c(this.handler);
            case 9:
                return TriggeredInAppHandler.E(this.handler);
            case 10:
                return TriggeredInAppHandler.w(this.handler);
            case 11:
                return TriggeredInAppHandler.D(this.handler);
            case 12:
                return TriggeredInAppHandler.r(this.handler);
            case 13:
                return TriggeredInAppHandler.q(this.handler);
            case 14:
                return TriggeredInAppHandler.m(this.handler);
            case 15:
                return TriggeredInAppHandler.k(this.handler);
            case 16:
                return TriggeredInAppHandler.y(this.handler);
            case 17:
                return TriggeredInAppHandler.g(this.handler);
            case 18:
                return TriggeredInAppHandler.b(this.handler);
            case 19:
                return TriggeredInAppHandler.B(this.handler);
            default:
                return TriggeredInAppHandler.C(this.handler);
        }
    }
}
