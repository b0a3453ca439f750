/*
 * Defers a call on a CampaignHandler and a List as a Runnable; run passes both to one of two
 * static CampaignHandler methods picked by classId and discards any result.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignHandler;

import java.util.List;

public final class CampaignHandlerListRunnable implements Runnable {
    public final int classId;
    public final List list;
    public final CampaignHandler handler;

    @Override
    public final void run() {
        int i = this.classId;
        List list = this.list;
        CampaignHandler campaignHandler = this.handler;
        // Only 0 selects J; every other classId, negatives included, runs c0.
        switch (i) {
            case 0:
                CampaignHandler.J(campaignHandler, list);
                return;
            default:
                CampaignHandler.c0(campaignHandler, list);
                return;
        }
    }

    public CampaignHandlerListRunnable(CampaignHandler campaignHandler, List list, int i) {
        this.classId = i;
        this.handler = campaignHandler;
        this.list = list;
    }
}
