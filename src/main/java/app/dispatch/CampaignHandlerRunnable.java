/*
 * Runs one of two no-argument actions on a CampaignHandler, picked by classId, when the Runnable
 * is executed.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignHandler;

public final class CampaignHandlerRunnable implements Runnable {
    public final int classId;
    public final CampaignHandler handler;

    @Override
    public final void run() {
        // 0 selects w; any other value selects e, so no classId is rejected.
        switch (this.classId) {
            case 0:
                CampaignHandler.w(this.handler);
                return;
            default:
                CampaignHandler.e(this.handler);
                return;
        }
    }

    public CampaignHandlerRunnable(CampaignHandler campaignHandler, int i) {
        this.classId = i;
        this.handler = campaignHandler;
    }
}
