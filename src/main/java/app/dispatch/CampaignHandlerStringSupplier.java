/*
 * Defers a call on a CampaignHandler and a String as a Kotlin zero-argument function; invoke hands
 * both captured values to the static CampaignHandler method chosen by classId and returns its
 * result without conversion.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignHandler;

import kotlin.jvm.functions.Function0;

public final class CampaignHandlerStringSupplier implements Function0 {
    public final int classId;
    public final String value;
    public final CampaignHandler handler;

    @Override
    public final Object invoke() {
        int i = classId;
        String str = this.value;
        CampaignHandler campaignHandler = this.handler;
        // Cases 0 to 4 each have their own target; 5, any larger value and any negative value all
        // run s.
        switch (i) {
            case 0:
                return CampaignHandler.V(campaignHandler, str);
            case 1:
                return CampaignHandler.d0(campaignHandler, str);
            case 2:
                return CampaignHandler.B(campaignHandler, str);
            case 3:
                return CampaignHandler.j(campaignHandler, str);
            case 4:
                return CampaignHandler.c(campaignHandler, str);
            default:
                return CampaignHandler.s(campaignHandler, str);
        }
    }

    public CampaignHandlerStringSupplier(CampaignHandler campaignHandler, String str, int i) {
        this.classId = i;
        this.handler = campaignHandler;
        this.value = str;
    }
}
