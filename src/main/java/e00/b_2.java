/*
 * Wraps a CampaignsCoreStateObserver and AppStateData as a no-argument function that passes both
 * to one of two static observer methods.
 */
package e00;

import com.moengage.campaigns.core.internal.observers.CampaignsCoreStateObserver;
import com.moengage.core.internal.notifier.appstate.AppStateData;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    public final int a;
    public final CampaignsCoreStateObserver b;
    public final AppStateData c;

    public b_2(CampaignsCoreStateObserver campaignsCoreStateObserver, AppStateData appStateData, int i) {
        this.a = i;
        this.b = campaignsCoreStateObserver;
        this.c = appStateData;
    }

    @Override
    public final Object invoke() {
        // Any nonzero a selects b and only 0 selects g; for example, a of 2 calls b.
        if (this.a != 0) {
            return CampaignsCoreStateObserver.b(this.b, this.c);
        }
        return CampaignsCoreStateObserver.g(this.b, this.c);
    }
}
