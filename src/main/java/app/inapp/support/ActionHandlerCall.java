/*
 * Defers one of many static ActionHandler calls on a stored handler, as a Kotlin Function0. The
 * constructor fixes the handler and a selector. Each invoke maps the selector to a single static
 * method, passes the handler to it and returns its result unchanged.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ActionHandler;

import kotlin.jvm.functions.Function0;

public final class ActionHandlerCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final ActionHandler handler;

    /**
     * There is no range check. Selectors 0 to 21 each map to their own method, and any other
     * value, such as 22 or -1, falls to q.
     */
    public ActionHandlerCall(ActionHandler handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ActionHandler.S(this.handler);
            case 1:
                return ActionHandler.G(this.handler);
            case 2:
                return ActionHandler.Z(this.handler);
            case 3:
                return ActionHandler.O(this.handler);
            case 4:
                return ActionHandler.H(this.handler);
            case 5:
                return ActionHandler.r(this.handler);
            case 6:
                return ActionHandler.b(this.handler);
            case 7:
                return ActionHandler.j(this.handler);
            case 8:
                return ActionHandler.L(this.handler);
            case 9:
                return ActionHandler.W(this.handler);
            case 10:
                return ActionHandler.o(this.handler);
            case 11:
                return ActionHandler.l(this.handler);
            case 12:
                return ActionHandler.F(this.handler);
            case 13:
                return ActionHandler.a0(this.handler);
            case 14:
                return ActionHandler.d0(this.handler);
            case 15:
                return ActionHandler.X(this.handler);
            case 16:
                return ActionHandler.n(this.handler);
            case 17:
                return ActionHandler.Y(this.handler);
            case 18:
                return ActionHandler.u(this.handler);
            case 19:
                return ActionHandler.Q(this.handler);
            case 20:
                return ActionHandler.d(this.handler);
            case 21:
                return ActionHandler.B(this.handler);
            default:
                return ActionHandler.q(this.handler);
        }
    }
}
