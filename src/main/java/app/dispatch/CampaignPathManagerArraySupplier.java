/*
 * Defers a call on a CampaignPathManager and a JSONArray as a Kotlin zero-argument function;
 * invoke passes both to one of two static CampaignPathManager methods, selected by classId, and
 * returns that method's result.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignPathManager;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class CampaignPathManagerArraySupplier implements Function0 {
    public final int classId;
    public final JSONArray array;
    public final CampaignPathManager manager;

    @Override
    public final Object invoke() {
        int i = classId;
        JSONArray jSONArray = this.array;
        CampaignPathManager campaignPathManager = this.manager;
        // classId 0 calls a; every other value, negatives included, calls u.
        switch (i) {
            case 0:
                return CampaignPathManager.a(campaignPathManager, jSONArray);
            default:
                return CampaignPathManager.u(campaignPathManager, jSONArray);
        }
    }

    public CampaignPathManagerArraySupplier(CampaignPathManager campaignPathManager, JSONArray jSONArray, int i) {
        this.classId = i;
        this.manager = campaignPathManager;
        this.array = jSONArray;
    }
}
