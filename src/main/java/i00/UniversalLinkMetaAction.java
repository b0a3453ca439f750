/*
 * Function0 that binds a link click handler and a click metadata object and, when invoked, passes
 * both to one of four static handler routines chosen by the switching code, then returns that
 * routine's result.
 */
package i00;

import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta;
import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler;

import kotlin.jvm.functions.Function0;

public final class UniversalLinkMetaAction implements Function0 {
    /**
     * Codes 0, 1 and 2 each select a fixed routine; every other value, such as 3 or -1, falls to
     * the default routine.
     */
    public final int switching;
    public final UniversalLinkClickMeta clickMeta;
    public final UniversalLinkClickHandler handler;

    /**
     * The constructor takes the handler first, the metadata second and the code last.
     */
    public UniversalLinkMetaAction(UniversalLinkClickHandler universalLinkClickHandler, UniversalLinkClickMeta universalLinkClickMeta, int i) {
        this.switching = i;
        this.handler = universalLinkClickHandler;
        this.clickMeta = universalLinkClickMeta;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switching;
        UniversalLinkClickHandler universalLinkClickHandler = this.handler;
        UniversalLinkClickMeta universalLinkClickMeta = this.clickMeta;
        switch (i) {
            case 0:
                return UniversalLinkClickHandler.e(universalLinkClickHandler, universalLinkClickMeta);
            case 1:
                return UniversalLinkClickHandler.q(universalLinkClickHandler, universalLinkClickMeta);
            case 2:
                return UniversalLinkClickHandler.d(universalLinkClickHandler, universalLinkClickMeta);
            default:
                return UniversalLinkClickHandler.l(universalLinkClickHandler, universalLinkClickMeta);
        }
    }
}
