/*
 * Defers work on a CampaignHandler and a LinkedHashMap as a Kotlin zero-argument function; invoke
 * passes both to one of two static CampaignHandler methods chosen by classId and returns whatever
 * that method returns.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignHandler;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class CampaignHandlerMapSupplier implements Function0 {
    public final int classId;
    public final CampaignHandler handler;
    public final LinkedHashMap map;

    @Override
    public final Object invoke() {
        int i = classId;
        LinkedHashMap linkedHashMap = this.map;
        CampaignHandler campaignHandler = this.handler;
        // Only 0 maps to C; any other classId falls through to d.
        switch (i) {
            case 0:
                return CampaignHandler.C(campaignHandler, linkedHashMap);
            default:
                return CampaignHandler.d(campaignHandler, linkedHashMap);
        }
    }

    public CampaignHandlerMapSupplier(CampaignHandler campaignHandler, LinkedHashMap linkedHashMap, int i) {
        this.classId = i;
        this.handler = campaignHandler;
        this.map = linkedHashMap;
    }
}
