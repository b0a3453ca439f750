/*
 * Holds a ModuleCacheManager, a CampaignModule and a Map together with an id. On invoke it passes
 * the three objects to ModuleCacheManager.e when the id is 0, or to ModuleCacheManager.a
 * otherwise, and returns the result.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.ModuleCacheManager;
import com.moengage.trigger.evaluator.internal.models.CampaignModule;

import java.util.Map;

import kotlin.jvm.functions.Function0;

// Calls one of the cache manager's accessors with a module and a map, chosen by id.
public final class ModuleCacheMapCall implements Function0 {
    public final int id;
    public final ModuleCacheManager manager;
    public final CampaignModule module;
    /**
     * Raw Map with no type parameters; this class passes the same reference on and never reads or
     * changes it.
     */
    public final Map map;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        CampaignModule campaignModule = this.module;
        Map map = this.map;
        ModuleCacheManager moduleCacheManager = this.manager;
        switch (i) {
            case 0:
                return ModuleCacheManager.e(moduleCacheManager, campaignModule, map);
            default:
                return ModuleCacheManager.a(moduleCacheManager, campaignModule, map);
        }
    }

    public ModuleCacheMapCall(ModuleCacheManager moduleCacheManager, CampaignModule campaignModule, Map map, int i) {
        this.id = i;
        this.manager = moduleCacheManager;
        this.module = campaignModule;
        this.map = map;
    }
}
