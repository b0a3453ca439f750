/*
 * Exposes thirty no-argument CampaignPathManager operations as a Kotlin zero-argument function, so
 * that a caller can capture one call now and run it later. The constructor fixes the manager and
 * the selector. invoke switches on the selector, calls the matching static method with the manager
 * as its only argument, and returns that result unchanged.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignPathManager;

import kotlin.jvm.functions.Function0;

public final class CampaignPathManagerSupplier implements Function0 {
    /**
     * Selector fixed at construction; together with the manager, it fully determines the call made
     * by every invoke.
     */
    public final int classId;
    public final CampaignPathManager manager;

    @Override
    public final Object invoke() {
        int i = classId;
        CampaignPathManager campaignPathManager = this.manager;
        // Values 0 to 28 each map to one static target; for example, 9 calls D and 24 calls i0.
        // Changing a case number therefore changes which call existing callers get.
        switch (i) {
            case 0:
                return CampaignPathManager.t(campaignPathManager);
            case 1:
                return CampaignPathManager.c0(campaignPathManager);
            case 2:
                return CampaignPathManager.J(campaignPathManager);
            case 3:
                return CampaignPathManager.f0(campaignPathManager);
            case 4:
                return CampaignPathManager.m(campaignPathManager);
            case 5:
                return CampaignPathManager.F(campaignPathManager);
            case 6:
                return CampaignPathManager.o(campaignPathManager);
            case 7:
                return CampaignPathManager.g0(campaignPathManager);
            case 8:
                return CampaignPathManager.K(campaignPathManager);
            case 9:
                return CampaignPathManager.D(campaignPathManager);
            case 10:
                return CampaignPathManager.P(campaignPathManager);
            case 11:
                return CampaignPathManager.z(campaignPathManager);
            case 12:
                return CampaignPathManager.s(campaignPathManager);
            case 13:
                return CampaignPathManager.r(campaignPathManager);
            case 14:
                return CampaignPathManager.b0(campaignPathManager);
            case 15:
                return CampaignPathManager.X(campaignPathManager);
            case 16:
                return CampaignPathManager.T(campaignPathManager);
            case 17:
                return CampaignPathManager.e(campaignPathManager);
            case 18:
                return CampaignPathManager.f(campaignPathManager);
            case 19:
                return CampaignPathManager.g(campaignPathManager);
            case 20:
                return CampaignPathManager.L(campaignPathManager);
            case 21:
                return CampaignPathManager.Y(campaignPathManager);
            case 22:
                return CampaignPathManager.Z(campaignPathManager);
            case 23:
                return CampaignPathManager.h(campaignPathManager);
            case 24:
                return CampaignPathManager.i0(campaignPathManager);
            case 25:
                return CampaignPathManager.V(campaignPathManager);
            case 26:
                return CampaignPathManager.l0(campaignPathManager);
            case 27:
                return CampaignPathManager.C(campaignPathManager);
            case 28:
                return CampaignPathManager.d0(campaignPathManager);
            // 29, anything larger and any negative value all fall through to b; no selector is
            // refused.
            default:
                return CampaignPathManager.b(campaignPathManager);
        }
    }

    /**
     * Arguments come in the order manager, then selector.
     */
    public CampaignPathManagerSupplier(CampaignPathManager campaignPathManager, int i) {
        this.classId = i;
        this.manager = campaignPathManager;
    }
}
