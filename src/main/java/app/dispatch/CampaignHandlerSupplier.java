/*
 * Turns any of thirty no-argument CampaignHandler accessors into a Kotlin zero-argument function,
 * so that a caller can pass the call around and run it later. The constructor fixes the handler
 * and the selector. invoke switches on the selector, calls the static method for that number with
 * the handler as its only argument, and returns the result untouched.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignHandler;

import kotlin.jvm.functions.Function0;

public final class CampaignHandlerSupplier implements Function0 {
    /**
     * Selector set once in the constructor; it alone decides which accessor invoke calls, and the
     * handler is the only other input.
     */
    public final int classId;
    public final CampaignHandler handler;

    @Override
    public final Object invoke() {
        int i = classId;
        CampaignHandler campaignHandler = this.handler;
        // Each value from 0 to 28 maps to exactly one static target; for example, 13 calls l0 and
        // 28 calls p0. Renumbering a case therefore changes what existing callers run.
        switch (i) {
            case 0:
                return CampaignHandler.b(campaignHandler);
            case 1:
                return CampaignHandler.n0(campaignHandler);
            case 2:
                return CampaignHandler.M(campaignHandler);
            case 3:
                return CampaignHandler.a0(campaignHandler);
            case 4:
                return CampaignHandler.z(campaignHandler);
            case 5:
                return CampaignHandler.o(campaignHandler);
            case 6:
                return CampaignHandler.u(campaignHandler);
            case 7:
                return CampaignHandler.Y(campaignHandler);
            case 8:
                return CampaignHandler.X(campaignHandler);
            case 9:
                return CampaignHandler.l(campaignHandler);
            case 10:
                return CampaignHandler.i(campaignHandler);
            case 11:
                return CampaignHandler.H(campaignHandler);
            case 12:
                return CampaignHandler.p(campaignHandler);
            case 13:
                return CampaignHandler.l0(campaignHandler);
            case 14:
                return CampaignHandler.h(campaignHandler);
            case 15:
                return CampaignHandler.I(campaignHandler);
            case 16:
                return CampaignHandler.W(campaignHandler);
            case 17:
                return CampaignHandler.h0(campaignHandler);
            case 18:
                return CampaignHandler.g0(campaignHandler);
            case 19:
                return CampaignHandler.Z(campaignHandler);
            case 20:
                return CampaignHandler.Q(campaignHandler);
            case 21:
                return CampaignHandler.D(campaignHandler);
            case 22:
                return CampaignHandler.R(campaignHandler);
            case 23:
                return CampaignHandler.b0(campaignHandler);
            case 24:
                return CampaignHandler.m0(campaignHandler);
            case 25:
                return CampaignHandler.a(campaignHandler);
            case 26:
                return CampaignHandler.i0(campaignHandler);
            case 27:
                return CampaignHandler.x(campaignHandler);
            case 28:
                return CampaignHandler.p0(campaignHandler);
            // 29, any larger value and any negative value all end here and call A; no selector is
            // rejected.
            default:
                return CampaignHandler.A(campaignHandler);
        }
    }

    /**
     * Arguments come in the order handler, then selector, which is the reverse of the field order.
     */
    public CampaignHandlerSupplier(CampaignHandler campaignHandler, int i) {
        this.classId = i;
        this.handler = campaignHandler;
    }
}
