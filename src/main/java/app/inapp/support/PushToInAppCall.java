/*
 * Defers a static PushToInAppHandler call taking the stored handler and a TestInAppCampaignData,
 * as a Kotlin Function0, and returns the result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.PushToInAppHandler;
import com.moengage.inapp.internal.model.testinapp.TestInAppCampaignData;

import kotlin.jvm.functions.Function0;

public final class PushToInAppCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final PushToInAppHandler handler;
    public final TestInAppCampaignData data;

    /**
     * Selector 0 picks h and every other value picks f; both get the same handler and data.
     */
    public PushToInAppCall(PushToInAppHandler handler, TestInAppCampaignData data, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return PushToInAppHandler.h(this.handler, this.data);
            default:
                return PushToInAppHandler.f(this.handler, this.data);
        }
    }
}
