/*
 * Defers a call on a CampaignPathManager and a JSONObject as a Kotlin zero-argument function;
 * invoke hands both to one of five static CampaignPathManager methods chosen by classId and
 * returns the result as is.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignPathManager;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class CampaignPathManagerObjectSupplier implements Function0 {
    public final int classId;
    public final JSONObject json;
    public final CampaignPathManager manager;

    @Override
    public final Object invoke() {
        int i = classId;
        JSONObject jSONObject = this.json;
        CampaignPathManager campaignPathManager = this.manager;
        // Cases 0 to 3 have their own targets; for example, 2 calls M. 4, any larger value and any
        // negative value all call G.
        switch (i) {
            case 0:
                return CampaignPathManager.O(campaignPathManager, jSONObject);
            case 1:
                return CampaignPathManager.S(campaignPathManager, jSONObject);
            case 2:
                return CampaignPathManager.M(campaignPathManager, jSONObject);
            case 3:
                return CampaignPathManager.a0(campaignPathManager, jSONObject);
            default:
                return CampaignPathManager.G(campaignPathManager, jSONObject);
        }
    }

    public CampaignPathManagerObjectSupplier(CampaignPathManager campaignPathManager, JSONObject jSONObject, int i) {
        this.classId = i;
        this.manager = campaignPathManager;
        this.json = jSONObject;
    }
}
