/*
 * Defers a two-string call into HtmlJavaScriptInterface as a Kotlin Function0. invoke passes the
 * stored interface and both strings, in constructor order, to the helper that kind selects.
 */
package inapp.html.callbacks;

import com.moengage.inapp.internal.html.HtmlJavaScriptInterface;

import kotlin.jvm.functions.Function0;

public final class HtmlInterfaceTwoArgCall implements Function0 {
    public final int kind;
    public final HtmlJavaScriptInterface jsInterface;
    public final String argument;
    /**
     * Always passed after argument, keeping the order in which the constructor received them.
     */
    public final String secondArgument;

    public HtmlInterfaceTwoArgCall(final HtmlJavaScriptInterface jsInterface, final String argument, final String secondArgument, final int kind) {
        this.kind = kind;
        this.jsInterface = jsInterface;
        this.argument = argument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final HtmlJavaScriptInterface jsInterface = this.jsInterface;
        final String argument = this.argument;
        final String secondArgument = this.secondArgument;

        // Kinds 0 and 1 have their own helpers; kind 2 and all other values use the default one.
        switch(kind) {
            case 0: {
                return HtmlJavaScriptInterface.s(jsInterface, argument, secondArgument);
            }
            case 1: {
                return HtmlJavaScriptInterface.D(jsInterface, argument, secondArgument);
            }
            default: {
                return HtmlJavaScriptInterface.j(jsInterface, argument, secondArgument);
            }
        }
    }
}
