/*
 * Function0 that binds a link click handler and a debug metadata object and, when invoked, passes
 * both to one of two static handler routines chosen by the switching code, then returns that
 * routine's result.
 */
package i00;

import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickDebugMetaData;
import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler;

import kotlin.jvm.functions.Function0;

public final class UniversalLinkResultAction implements Function0 {
    public final int switching;
    public final UniversalLinkClickDebugMetaData debugMetaData;
    public final UniversalLinkClickHandler handler;

    public UniversalLinkResultAction(UniversalLinkClickHandler universalLinkClickHandler, UniversalLinkClickDebugMetaData universalLinkClickDebugMetaData, int i) {
        this.switching = i;
        this.handler = universalLinkClickHandler;
        this.debugMetaData = universalLinkClickDebugMetaData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switching;
        UniversalLinkClickHandler universalLinkClickHandler = this.handler;
        UniversalLinkClickDebugMetaData universalLinkClickDebugMetaData = this.debugMetaData;
        // Only code 0 selects the first routine; any other code, for example 1 or 7, runs the
        // second, and the result is returned unchanged as an Object.
        switch (i) {
            case 0:
                return UniversalLinkClickHandler.s(universalLinkClickHandler, universalLinkClickDebugMetaData);
            default:
                return UniversalLinkClickHandler.D(universalLinkClickHandler, universalLinkClickDebugMetaData);
        }
    }
}
