/*
 * Wraps a CampaignHandler and an Event as a Kotlin zero-argument function so the call can be run
 * later. invoke reads classId, passes both captured values to one of three static CampaignHandler
 * methods, and returns that method's result unchanged.
 */
package app.dispatch;

import com.moengage.core.internal.model.Event;
import com.moengage.trigger.evaluator.internal.CampaignHandler;

import kotlin.jvm.functions.Function0;

public final class CampaignHandlerEventSupplier implements Function0 {
    public final int classId;
    public final Event event;
    public final CampaignHandler handler;

    @Override
    public final Object invoke() {
        int i = classId;
        CampaignHandler campaignHandler = this.handler;
        Event event = this.event;
        // Only 0 and 1 have their own targets; 2, any larger value and any negative value all
        // reach P.
        switch (i) {
            case 0:
                return CampaignHandler.U(campaignHandler, event);
            case 1:
                return CampaignHandler.f(campaignHandler, event);
            default:
                return CampaignHandler.P(campaignHandler, event);
        }
    }

    public CampaignHandlerEventSupplier(CampaignHandler campaignHandler, Event event, int i) {
        this.classId = i;
        this.handler = campaignHandler;
        this.event = event;
    }
}
