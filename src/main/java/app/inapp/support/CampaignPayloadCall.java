/*
 * Defers a static call on a stored CampaignPayload, as a Kotlin Function0, routing by selector to
 * InAppModuleManager, UtilsKt or ViewBuilder and returning the result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.InAppModuleManager;
import com.moengage.inapp.internal.UtilsKt;
import com.moengage.inapp.internal.ViewBuilder;
import com.moengage.inapp.internal.model.CampaignPayload;

import kotlin.jvm.functions.Function0;

public final class CampaignPayloadCall implements Function0 {
    // Picks which call invoke forwards to
    public final int selector;
    public final CampaignPayload payload;

    /**
     * Selector 0 goes to InAppModuleManager, 1 and 2 go to UtilsKt, and 3 to 5 and any other value
     * go to ViewBuilder; only the payload is passed.
     */
    public CampaignPayloadCall(CampaignPayload payload, int selector) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return InAppModuleManager.z(this.payload);
            case 1:
                return UtilsKt.e(this.payload);
            case 2:
                return UtilsKt.D(this.payload);
            case 3:
                return ViewBuilder.j(this.payload);
            case 4:
                return ViewBuilder.m(this.payload);
            case 5:
                return ViewBuilder.g(this.payload);
            default:
                return ViewBuilder.n(this.payload);
        }
    }
}
