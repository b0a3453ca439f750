/*
 * Pairs a ModuleCacheManager and a CampaignModule with an id so that one static ModuleCacheManager
 * method can be run later as a no-argument function. invoke passes both stored objects to the
 * method picked by the id and returns whatever that method returns; nothing is computed here.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.ModuleCacheManager;
import com.moengage.trigger.evaluator.internal.models.CampaignModule;

import kotlin.jvm.functions.Function0;

// Calls one of the cache manager's accessors with a module, chosen by id.
public final class ModuleCacheCall implements Function0 {
    public final int id;
    public final ModuleCacheManager manager;
    public final CampaignModule module;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        CampaignModule campaignModule = this.module;
        ModuleCacheManager moduleCacheManager = this.manager;
        switch (i) {
            case 0:
                return ModuleCacheManager.g(moduleCacheManager, campaignModule);
            case 1:
                return ModuleCacheManager.d(moduleCacheManager, campaignModule);
            case 2:
                return ModuleCacheManager.q(moduleCacheManager, campaignModule);
            case 3:
                return ModuleCacheManager.b(moduleCacheManager, campaignModule);
            case 4:
                return ModuleCacheManager.m(moduleCacheManager, campaignModule);
            // Ids 0 to 4 map to g, d, q, b and m in that order; any other id reaches k.
            default:
                return ModuleCacheManager.k(moduleCacheManager, campaignModule);
        }
    }

    /**
     * Arguments come in the order manager, module, then id.
     */
    public ModuleCacheCall(ModuleCacheManager moduleCacheManager, CampaignModule campaignModule, int i) {
        this.id = i;
        this.manager = moduleCacheManager;
        this.module = campaignModule;
    }
}
