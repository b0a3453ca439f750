/*
 * Function0 that binds a link click handler and a string and, when invoked, passes both to one of
 * two static handler routines chosen by the switching code.
 */
package i00;

import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler;

import kotlin.jvm.functions.Function0;

public final class UniversalLinkStringAction implements Function0 {
    public final int switching;
    public final String value;
    public final UniversalLinkClickHandler handler;

    public UniversalLinkStringAction(UniversalLinkClickHandler universalLinkClickHandler, String str, int i) {
        this.switching = i;
        this.handler = universalLinkClickHandler;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switching;
        UniversalLinkClickHandler universalLinkClickHandler = this.handler;
        String str = this.value;
        // Code 0 selects the first routine, and every other value selects the second; the string
        // is passed as stored, including null.
        switch (i) {
            case 0:
                return UniversalLinkClickHandler.a(universalLinkClickHandler, str);
            default:
                return UniversalLinkClickHandler.u(universalLinkClickHandler, str);
        }
    }
}
