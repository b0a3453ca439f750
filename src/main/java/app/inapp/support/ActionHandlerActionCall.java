/*
 * Defers a call on an ActionHandler with a fixed Action and CampaignPayload, as a Kotlin
 * Function0. invoke passes all three to one of two static ActionHandler methods, chosen by the
 * selector, and returns that method's result unchanged.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ActionHandler;
import com.moengage.inapp.internal.model.CampaignPayload;
import com.moengage.inapp.model.actions.Action;

import kotlin.jvm.functions.Function0;

public final class ActionHandlerActionCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final ActionHandler handler;
    public final Action action;
    public final CampaignPayload payload;

    /**
     * Arguments are stored without checks. Selector 0 picks A, and every other value, negatives
     * included, picks b0.
     */
    public ActionHandlerActionCall(ActionHandler handler, Action action, CampaignPayload payload, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ActionHandler.A(this.handler, this.action, this.payload);
            default:
                return ActionHandler.b0(this.handler, this.action, this.payload);
        }
    }
}
