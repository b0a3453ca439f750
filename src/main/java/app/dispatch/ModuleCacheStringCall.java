/*
 * Captures a ModuleCacheManager, a CampaignModule and a String with an id. On invoke it calls the
 * static ModuleCacheManager method that the id selects with all three and returns its result.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.ModuleCacheManager;
import com.moengage.trigger.evaluator.internal.models.CampaignModule;

import kotlin.jvm.functions.Function0;

// Calls one of the cache manager's accessors with a module and a string, chosen by id.
public final class ModuleCacheStringCall implements Function0 {
    public final int id;
    public final ModuleCacheManager manager;
    public final CampaignModule module;
    public final String value;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        CampaignModule campaignModule = this.module;
        String str = this.value;
        ModuleCacheManager moduleCacheManager = this.manager;
        switch (i) {
            case 0:
                return ModuleCacheManager.p(moduleCacheManager, campaignModule, str);
            case 1:
                return ModuleCacheManager.j(moduleCacheManager, campaignModule, str);
            case 2:
                return ModuleCacheManager.r(moduleCacheManager, campaignModule, str);
            // Ids 0, 1 and 2 pick p, j and r; every other id, including 3, goes to c.
            default:
                return ModuleCacheManager.c(moduleCacheManager, campaignModule, str);
        }
    }

    /**
     * The id is the last argument; any value outside 0 to 2 silently selects c.
     */
    public ModuleCacheStringCall(ModuleCacheManager moduleCacheManager, CampaignModule campaignModule, String str, int i) {
        this.id = i;
        this.manager = moduleCacheManager;
        this.module = campaignModule;
        this.value = str;
    }
}
