/*
 * Defers one of many single-argument static calls on AnalyticsHandler behind the no-argument
 * Function0 interface. The constructor fixes both the handler and a selector. Later, invoke uses
 * the selector to choose which static method receives the handler, and returns whatever that
 * method returns.
 */
package app.analytics.lambda;

import com.moengage.core.internal.analytics.AnalyticsHandler;

import kotlin.jvm.functions.Function0;

/**
 * One class serves every deferred call: the int passed at construction, not the class, decides
 * which call runs, so callers wanting different calls differ only in that number.
 */
public final class AnalyticsCallA implements Function0 {
    /**
     * Read on every invoke; both fields are final, so repeated invocations dispatch to the same
     * method with the same handler.
     */
    public final int selector;
    public final AnalyticsHandler handler;

    public AnalyticsCallA(AnalyticsHandler handler, int i) {
        this.selector = i;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 through 25 each map to one method; any other value, including 26 or a negative,
        // falls through to l, so renumbering a case changes what existing callers run.
        switch (this.selector) {
            case 0:
                return AnalyticsHandler.c(this.handler);
            case 1:
                return AnalyticsHandler.G(this.handler);
            case 2:
                return AnalyticsHandler.b(this.handler);
            case 3:
                return AnalyticsHandler.i(this.handler);
            case 4:
                return AnalyticsHandler.t(this.handler);
            case 5:
                return AnalyticsHandler.u(this.handler);
            case 6:
                return AnalyticsHandler.y(this.handler);
            case 7:
                return AnalyticsHandler.z(this.handler);
            case 8:
                return AnalyticsHandler.r(this.handler);
            case 9:
                return AnalyticsHandler.A(this.handler);
            case 10:
                return AnalyticsHandler.d(this.handler);
            case 11:
                return AnalyticsHandler.k(this.handler);
            case 12:
                return AnalyticsHandler.f(this.handler);
            case 13:
                return AnalyticsHandler.w(this.handler);
            case 14:
                return AnalyticsHandler.x(this.handler);
            case 15:
                return AnalyticsHandler.o(this.handler);
            case 16:
                return AnalyticsHandler.v(this.handler);
            case 17:
                return AnalyticsHandler.n(this.handler);
            case 18:
                return AnalyticsHandler.p(this.handler);
            case 19:
                return AnalyticsHandler.h(this.handler);
            case 20:
                return AnalyticsHandler.E(this.handler);
            case 21:
                return AnalyticsHandler.C(this.handler);
            case 22:
                return AnalyticsHandler.m(this.handler);
            case 23:
                return AnalyticsHandler.e(this.handler);
            case 24:
                return AnalyticsHandler.j(this.handler);
            case 25:
                return AnalyticsHandler.g(this.handler);
            default:
                return AnalyticsHandler.l(this.handler);
        }
    }
}
