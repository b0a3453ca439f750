/*
 * Builds a deferred one-string call into HtmlJavaScriptInterface as a Kotlin Function0. The
 * constructor captures the interface, a string and a kind code. invoke later hands the interface
 * and that same string to the static helper that kind selects, and returns the helper's result as
 * an Object. Nothing is mutated, so repeated invocations repeat the same call with the same
 * string.
 */
package inapp.html.callbacks;

import com.moengage.inapp.internal.html.HtmlJavaScriptInterface;

import kotlin.jvm.functions.Function0;

public final class HtmlInterfaceStringCall implements Function0 {
    public final int kind;
    public final HtmlJavaScriptInterface jsInterface;
    /**
     * Stored as given and forwarded unchanged; null or empty strings are not filtered here, so any
     * handling of them is up to the chosen helper.
     */
    public final String argument;

    /**
     * Parameter order is interface, string, kind.
     */
    public HtmlInterfaceStringCall(final HtmlJavaScriptInterface jsInterface, final String s, final int kind) {
        this.kind = kind;
        this.jsInterface = jsInterface;
        this.argument = s;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final HtmlJavaScriptInterface jsInterface = this.jsInterface;
        final String argument = this.argument;
        // Kinds 0 through 21 map one to one onto 22 helpers, with the string always passed after
        // the interface. For example, kind 3 calls Y(jsInterface, argument).
        switch(kind) {
            case 0: {
                return HtmlJavaScriptInterface.e0(jsInterface, argument);
            }
            case 1: {
                return HtmlJavaScriptInterface.d0(jsInterface, argument);
            }
            case 2: {
                return HtmlJavaScriptInterface.Q(jsInterface, argument);
            }
            case 3: {
                return HtmlJavaScriptInterface.Y(jsInterface, argument);
            }
            case 4: {
                return HtmlJavaScriptInterface.b0(jsInterface, argument);
            }
            case 5: {
                return HtmlJavaScriptInterface.a(jsInterface, argument);
            }
            case 6: {
                return HtmlJavaScriptInterface.i(jsInterface, argument);
            }
            case 7: {
                return HtmlJavaScriptInterface.c0(jsInterface, argument);
            }
            case 8: {
                return HtmlJavaScriptInterface.p(jsInterface, argument);
            }
            case 9: {
                return HtmlJavaScriptInterface.I(jsInterface, argument);
            }
            case 10: {
                return HtmlJavaScriptInterface.T(jsInterface, argument);
            }
            case 11: {
                return HtmlJavaScriptInterface.K(jsInterface, argument);
            }
            case 12: {
                return HtmlJavaScriptInterface.J(jsInterface, argument);
            }
            case 13: {
                return HtmlJavaScriptInterface.M(jsInterface, argument);
            }
            case 14: {
                return HtmlJavaScriptInterface.d(jsInterface, argument);
            }
            case 15: {
                return HtmlJavaScriptInterface.z(jsInterface, argument);
            }
            case 16: {
                return HtmlJavaScriptInterface.e(jsInterface, argument);
            }
            case 17: {
                return HtmlJavaScriptInterface.u(jsInterface, argument);
            }
            case 18: {
                return HtmlJavaScriptInterface.n(jsInterface, argument);
            }
            case 19: {
                return HtmlJavaScriptInterface.X(jsInterface, argument);
            }
            case 20: {
                return HtmlJavaScriptInterface.k0(jsInterface, argument);
            }
            case 21: {
                return HtmlJavaScriptInterface.c(jsInterface, argument);
            }
            // Reached for kind 22 and for any value below 0 or above 21.
            default: {
                return HtmlJavaScriptInterface.k(jsInterface, argument);
            }
        }
    }
}
