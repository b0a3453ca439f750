/*
 * Packs an ActionHandler and a kind number into a no-argument function. The handler is only called
 * when invoke runs, so the choice is fixed at construction but the work is deferred. Each kind
 * from 0 to 11 maps to its own static ActionHandler method.
 */
package app.push.action;

import com.moengage.pushbase.internal.action.ActionHandler;

import kotlin.jvm.functions.Function0;

// Runs one of the handler's deferred calls, picked by kind.
public final class ActionHandlerCall implements Function0 {

    /**
     * Fixed at construction and never range-checked. Any value outside 0 to 11 falls to the
     * default branch.
     */
    public final int kind;

    public final ActionHandler handler;

    public ActionHandlerCall(ActionHandler handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // For example, kind 4 returns ActionHandler.f(handler), while kind 12 or -1 returns
        // ActionHandler.o(handler).
        switch (this.kind) {
            case 0:
                return ActionHandler.e(this.handler);
            case 1:
                return ActionHandler.k(this.handler);
            case 2:
                return ActionHandler.l(this.handler);
            case 3:
                return ActionHandler.s(this.handler);
            case 4:
                return ActionHandler.f(this.handler);
            case 5:
                return ActionHandler.h(this.handler);
            case 6:
                return ActionHandler.p(this.handler);
            case 7:
                return ActionHandler.j(this.handler);
            case 8:
                return ActionHandler.t(this.handler);
            case 9:
                return ActionHandler.q(this.handler);
            case 10:
                return ActionHandler.r(this.handler);
            case 11:
                return ActionHandler.u(this.handler);
            default:
                return ActionHandler.o(this.handler);
        }
    }
}
