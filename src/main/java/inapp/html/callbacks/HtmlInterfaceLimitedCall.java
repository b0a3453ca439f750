/*
 * Wraps an HtmlJavaScriptInterface and a kind code as a no-argument Kotlin function. invoke runs
 * the static HtmlJavaScriptInterface helper that kind selects and returns its result unchanged.
 */
package inapp.html.callbacks;

import com.moengage.inapp.internal.html.HtmlJavaScriptInterface;

import kotlin.jvm.functions.Function0;

public final class HtmlInterfaceLimitedCall implements Function0 {
    public final int kind;
    public final HtmlJavaScriptInterface jsInterface;

    public HtmlInterfaceLimitedCall(final HtmlJavaScriptInterface jsInterface, final int kind) {
        this.kind = kind;
        this.jsInterface = jsInterface;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final HtmlJavaScriptInterface jsInterface = this.jsInterface;
        // Kinds 0 and 1 each pick their own helper; every other value, negative or above 1, takes
        // the default branch.
        switch(kind) {
            case 0: {
                return HtmlJavaScriptInterface.w(jsInterface);
            }
            case 1: {
                return HtmlJavaScriptInterface.j0(jsInterface);
            }
            default: {
                return HtmlJavaScriptInterface.B(jsInterface);
            }
        }
    }
}
