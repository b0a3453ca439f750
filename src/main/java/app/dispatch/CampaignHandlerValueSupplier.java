/*
 * Wraps a CampaignHandler in a Kotlin zero-argument function. On invoke it calls one of twelve
 * static CampaignHandler methods chosen by classId, each taking only the handler, and returns that
 * result unchanged.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignHandler;

import kotlin.jvm.functions.Function0;

public final class CampaignHandlerValueSupplier implements Function0 {
    public final int classId;
    public final CampaignHandler handler;

    @Override
    public final Object invoke() {
        int i = classId;
        CampaignHandler campaignHandler = this.handler;
        // Values 0 to 10 each select a distinct method; for example, 6 calls k and 10 calls F.
        switch (i) {
            case 0:
                return CampaignHandler.e0(campaignHandler);
            case 1:
                return CampaignHandler.o0(campaignHandler);
            case 2:
                return CampaignHandler.q0(campaignHandler);
            case 3:
                return CampaignHandler.O(campaignHandler);
            case 4:
                return CampaignHandler.g(campaignHandler);
            case 5:
                return CampaignHandler.n(campaignHandler);
            case 6:
                return CampaignHandler.k(campaignHandler);
            case 7:
                return CampaignHandler.f0(campaignHandler);
            case 8:
                return CampaignHandler.y(campaignHandler);
            case 9:
                return CampaignHandler.v(campaignHandler);
            case 10:
                return CampaignHandler.F(campaignHandler);
            // 11, anything larger and any negative value call j0; out-of-range selectors are not
            // rejected.
            default:
                return CampaignHandler.j0(campaignHandler);
        }
    }

    /**
     * Both values are captured once, so repeated invokes repeat the same call.
     */
    public CampaignHandlerValueSupplier(CampaignHandler campaignHandler, int i) {
        this.classId = i;
        this.handler = campaignHandler;
    }
}
