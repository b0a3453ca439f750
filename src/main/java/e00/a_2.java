/*
 * Wraps a CampaignsCoreStateObserver and UserStateData as a no-argument function that passes both
 * to one of two static observer methods.
 */
package e00;

import com.moengage.campaigns.core.internal.observers.CampaignsCoreStateObserver;
import com.moengage.core.internal.notifier.state.UserStateData;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final int a;
    public final CampaignsCoreStateObserver b;
    public final UserStateData c;

    public a_2(CampaignsCoreStateObserver campaignsCoreStateObserver, UserStateData userStateData, int i) {
        this.a = i;
        this.b = campaignsCoreStateObserver;
        this.c = userStateData;
    }

    @Override
    public final Object invoke() {
        // Any nonzero a selects h and only 0 selects c; for example, a of 1 calls h.
        if (this.a != 0) {
            return CampaignsCoreStateObserver.h(this.b, this.c);
        }
        return CampaignsCoreStateObserver.c(this.b, this.c);
    }
}
