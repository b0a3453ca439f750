/*
 * Wraps a CampaignPathManager and a numeric id as a no-argument function. Each invoke calls the
 * static CampaignPathManager method that the id selects, passes it the stored manager, and returns
 * that method's result unchanged. Both fields are final, so an instance repeats the same call
 * every time it runs.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignPathManager;

import kotlin.jvm.functions.Function0;

// Calls one of the manager's accessors, chosen by id.
public final class CampaignPathManagerCall implements Function0 {
    /**
     * Selector for the switch in invoke; the values 0 to 14 each pick their own method.
     */
    public final int id;
    public final CampaignPathManager manager;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        CampaignPathManager campaignPathManager = this.manager;
        switch (i) {
            case 0:
                return CampaignPathManager.k0(campaignPathManager);
            case 1:
                return CampaignPathManager.j0(campaignPathManager);
            case 2:
                return CampaignPathManager.c(campaignPathManager);
            case 3:
                return CampaignPathManager.h0(campaignPathManager);
            case 4:
                return CampaignPathManager.U(campaignPathManager);
            case 5:
                return CampaignPathManager.q(campaignPathManager);
            case 6:
                return CampaignPathManager.H(campaignPathManager);
            case 7:
                return CampaignPathManager.p(campaignPathManager);
            case 8:
                return CampaignPathManager.y(campaignPathManager);
            case 9:
                return CampaignPathManager.e0(campaignPathManager);
            case 10:
                return CampaignPathManager.B(campaignPathManager);
            case 11:
                return CampaignPathManager.k(campaignPathManager);
            case 12:
                return CampaignPathManager.R(campaignPathManager);
            case 13:
                return CampaignPathManager.Q(campaignPathManager);
            case 14:
                return CampaignPathManager.v(campaignPathManager);
            // Every id outside 0 to 14, such as 15 or -1, falls through to x, so a mistyped id
            // calls x instead of failing.
            default:
                return CampaignPathManager.x(campaignPathManager);
        }
    }

    /**
     * Takes the manager first and the id second, which is the reverse of the field order.
     */
    public CampaignPathManagerCall(CampaignPathManager campaignPathManager, int i) {
        this.id = i;
        this.manager = campaignPathManager;
    }
}
