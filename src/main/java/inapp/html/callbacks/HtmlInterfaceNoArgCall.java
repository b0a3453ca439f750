/*
 * Packs an HtmlJavaScriptInterface and a kind code into a Kotlin Function0, so a call into the
 * interface can be built now and run later by whoever holds the function. invoke reads both final
 * fields and passes the interface to the one static HtmlJavaScriptInterface helper that kind
 * selects. It returns that helper's result unchanged as an Object. No other state is kept, so each
 * invocation of one instance runs the same helper on the same interface.
 */
package inapp.html.callbacks;

import com.moengage.inapp.internal.html.HtmlJavaScriptInterface;

import kotlin.jvm.functions.Function0;

public final class HtmlInterfaceNoArgCall implements Function0 {
    /**
     * Selector fixed at construction; its value alone decides which helper runs.
     */
    public final int kind;
    /**
     * Passed to the chosen helper as its only argument; this class does no null check on it.
     */
    public final HtmlJavaScriptInterface jsInterface;

    /**
     * Parameter order is interface first and kind last.
     */
    public HtmlInterfaceNoArgCall(final HtmlJavaScriptInterface jsInterface, final int kind) {
        this.kind = kind;
        this.jsInterface = jsInterface;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final HtmlJavaScriptInterface jsInterface = this.jsInterface;
        // Kinds 0 through 28 each have their own branch, 29 in all. Any other value, such as 29,
        // -1 or 500, falls to the default branch, so no kind value throws here.
        switch(kind) {
            case 0: {
                return HtmlJavaScriptInterface.f0(jsInterface);
            }
            case 1: {
                return HtmlJavaScriptInterface.i0(jsInterface);
            }
            case 2: {
                return HtmlJavaScriptInterface.W(jsInterface);
            }
            case 3: {
                return HtmlJavaScriptInterface.F(jsInterface);
            }
            case 4: {
                return HtmlJavaScriptInterface.y(jsInterface);
            }
            case 5: {
                return HtmlJavaScriptInterface.a0(jsInterface);
            }
            case 6: {
                return HtmlJavaScriptInterface.Z(jsInterface);
            }
            case 7: {
                return HtmlJavaScriptInterface.N(jsInterface);
            }
            case 8: {
                return HtmlJavaScriptInterface.g0(jsInterface);
            }
            case 9: {
                return HtmlJavaScriptInterface.t(jsInterface);
            }
            case 10: {
                return HtmlJavaScriptInterface.g(jsInterface);
            }
            case 11: {
                return HtmlJavaScriptInterface.v(jsInterface);
            }
            case 12: {
                return HtmlJavaScriptInterface.C(jsInterface);
            }
            case 13: {
                return HtmlJavaScriptInterface.O(jsInterface);
            }
            case 14: {
                return HtmlJavaScriptInterface.G(jsInterface);
            }
            case 15: {
                return HtmlJavaScriptInterface.H(jsInterface);
            }
            case 16: {
                return HtmlJavaScriptInterface.P(jsInterface);
            }
            case 17: {
                return HtmlJavaScriptInterface.h0(jsInterface);
            }
            case 18: {
                return HtmlJavaScriptInterface.o(jsInterface);
            }
            case 19: {
                return HtmlJavaScriptInterface.x(jsInterface);
            }
            case 20: {
                return HtmlJavaScriptInterface.L(jsInterface);
            }
            case 21: {
                return HtmlJavaScriptInterface.b(jsInterface);
            }
            case 22: {
                return HtmlJavaScriptInterface.R(jsInterface);
            }
            case 23: {
                return HtmlJavaScriptInterface.V(jsInterface);
            }
            case 24: {
                return HtmlJavaScriptInterface.h(jsInterface);
            }
            case 25: {
                return HtmlJavaScriptInterface.l(jsInterface);
            }
            case 26: {
                return HtmlJavaScriptInterface.U(jsInterface);
            }
            case 27: {
                return HtmlJavaScriptInterface.q(jsInterface);
            }
            case 28: {
                return HtmlJavaScriptInterface.A(jsInterface);
            }
            // Covers kind 29 and every value outside 0 to 28.
            default: {
                return HtmlJavaScriptInterface.S(jsInterface);
            }
        }
    }
}
