/*
 * Wraps a CampaignPathManager and a Set in a Kotlin zero-argument function; invoke passes both to
 * one of two static CampaignPathManager methods chosen by classId and returns its result.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignPathManager;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class CampaignPathManagerSetSupplier implements Function0 {
    public final int classId;
    public final Set set;
    public final CampaignPathManager manager;

    @Override
    public final Object invoke() {
        int i = classId;
        Set set = this.set;
        CampaignPathManager campaignPathManager = this.manager;
        // Only 0 reaches W; every other classId, including negatives, reaches w.
        switch (i) {
            case 0:
                return CampaignPathManager.W(campaignPathManager, set);
            default:
                return CampaignPathManager.w(campaignPathManager, set);
        }
    }

    public CampaignPathManagerSetSupplier(CampaignPathManager campaignPathManager, Set set, int i) {
        this.classId = i;
        this.manager = campaignPathManager;
        this.set = set;
    }
}
