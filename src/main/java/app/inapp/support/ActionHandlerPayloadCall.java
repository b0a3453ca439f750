/*
 * Defers a static ActionHandler call that takes the stored handler and a CampaignPayload, as a
 * Kotlin Function0; invoke chooses the method by selector and returns its result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ActionHandler;
import com.moengage.inapp.internal.model.CampaignPayload;

import kotlin.jvm.functions.Function0;

public final class ActionHandlerPayloadCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final ActionHandler handler;
    public final CampaignPayload payload;

    /**
     * Stored without checks. Selectors 0 to 9 pick their own method, and any other value,
     * negatives included, goes to h.
     */
    public ActionHandlerPayloadCall(ActionHandler handler, CampaignPayload payload, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ActionHandler.D(this.handler, this.payload);
            case 1:
                return ActionHandler.e0(this.handler, this.payload);
            case 2:
                return ActionHandler.f0(this.handler, this.payload);
            case 3:
                return ActionHandler.c0(this.handler, this.payload);
            case 4:
                return ActionHandler.w(this.handler, this.payload);
            case 5:
                return ActionHandler.p(this.handler, this.payload);
            case 6:
                return ActionHandler.R(this.handler, this.payload);
            case 7:
                return ActionHandler.i(this.handler, this.payload);
            case 8:
                return ActionHandler.f(this.handler, this.payload);
            case 9:
                return ActionHandler.x(this.handler, this.payload);
            default:
                return ActionHandler.h(this.handler, this.payload);
        }
    }
}
