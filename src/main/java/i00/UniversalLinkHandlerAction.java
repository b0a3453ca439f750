/*
 * Function0 adapter that binds one link click handler and, when invoked, returns the result of one
 * of nineteen static handler routines, chosen by the code fixed at construction. One class can
 * therefore serve as many different no-argument callbacks, with invoke dispatching through a
 * single switch. Codes 0 to 17 each map to a fixed routine, and any other value, whether 18 or
 * above or negative, runs the default routine.
 */
package i00;

import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler;

import kotlin.jvm.functions.Function0;

public final class UniversalLinkHandlerAction implements Function0 {
    /**
     * Chooses the routine that invoke calls; the field is final, so a given instance dispatches to
     * the same routine on every call.
     */
    public final int switching;
    public final UniversalLinkClickHandler handler;

    public UniversalLinkHandlerAction(UniversalLinkClickHandler universalLinkClickHandler, int i) {
        this.switching = i;
        this.handler = universalLinkClickHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switching;
        UniversalLinkClickHandler universalLinkClickHandler = this.handler;
        // For example, an instance built with code 5 returns whatever the case 5 routine returns,
        // and code 42 reaches the default; the result is passed back as an Object without any
        // conversion.
        switch (i) {
            case 0:
                return UniversalLinkClickHandler.w(universalLinkClickHandler);
            case 1:
                return UniversalLinkClickHandler.B(universalLinkClickHandler);
            case 2:
                return UniversalLinkClickHandler.v(universalLinkClickHandler);
            case 3:
                return UniversalLinkClickHandler.i(universalLinkClickHandler);
            case 4:
                return UniversalLinkClickHandler.y(universalLinkClickHandler);
            case 5:
                return UniversalLinkClickHandler.m(universalLinkClickHandler);
            case 6:
                return UniversalLinkClickHandler.E(universalLinkClickHandler);
            case 7:
                return UniversalLinkClickHandler.A(universalLinkClickHandler);
            case 8:
                return UniversalLinkClickHandler.C(universalLinkClickHandler);
            case 9:
                return UniversalLinkClickHandler.z(universalLinkClickHandler);
            case 10:
                return UniversalLinkClickHandler.t(universalLinkClickHandler);
            case 11:
                return UniversalLinkClickHandler.F(universalLinkClickHandler);
            case 12:
                return UniversalLinkClickHandler.k(universalLinkClickHandler);
            case 13:
                return UniversalLinkClickHandler.x(universalLinkClickHandler);
            case 14:
                return UniversalLinkClickHandler.r(universalLinkClickHandler);
            case 15:
                return UniversalLinkClickHandler.j(universalLinkClickHandler);
            case 16:
                return UniversalLinkClickHandler.g(universalLinkClickHandler);
            case 17:
                return UniversalLinkClickHandler.b(universalLinkClickHandler);
            default:
                return UniversalLinkClickHandler.c(universalLinkClickHandler);
        }
    }
}
