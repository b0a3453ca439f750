/*
 * Captures a CampaignHandler and a CampaignPathInfo so that a call can run later through
 * Function0.invoke. classId picks one of two static CampaignHandler methods, which receives both
 * values, and its result is returned as is.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignHandler;
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo;

import kotlin.jvm.functions.Function0;

public final class CampaignHandlerPathInfoSupplier implements Function0 {
    public final int classId;
    public final CampaignPathInfo pathInfo;
    public final CampaignHandler handler;

    @Override
    public final Object invoke() {
        int i = classId;
        CampaignHandler campaignHandler = this.handler;
        CampaignPathInfo campaignPathInfo = this.pathInfo;
        // classId 0 calls k0; any other value, including negatives, calls G.
        switch (i) {
            case 0:
                return CampaignHandler.k0(campaignHandler, campaignPathInfo);
            default:
                return CampaignHandler.G(campaignHandler, campaignPathInfo);
        }
    }

    public CampaignHandlerPathInfoSupplier(CampaignHandler campaignHandler, CampaignPathInfo campaignPathInfo, int i) {
        this.classId = i;
        this.handler = campaignHandler;
        this.pathInfo = campaignPathInfo;
    }
}
