/*
 * Defers a call on an UpdateCampaignState until invoke runs. Id 0 calls a and id 1 calls b, each
 * with the stored state, and invoke returns that method's result.
 */
package app.inapp.dispatch;

import com.moengage.inapp.internal.tasks.UpdateCampaignState;

import kotlin.jvm.functions.Function0;

public final class UpdateCampaignStateInvoker
        implements Function0 {
    public final int id;
    public final UpdateCampaignState state;

    public UpdateCampaignStateInvoker(
            UpdateCampaignState updateCampaignState,
            int n) {
        this.id = n;
        this.state = updateCampaignState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return UpdateCampaignState.a(this.state);
            }
            case 1: {
                return UpdateCampaignState.b(this.state);
            }
            default:
        }
        // Any other id, including negatives, calls c, so no id is rejected.
        return UpdateCampaignState.c(this.state);
    }
}
