/*
 * Binds a CampaignPathManager and an EnrichedEvent into a Kotlin zero-argument function. invoke
 * reads classId, passes both captured values to one of three static CampaignPathManager methods,
 * and returns its result without change.
 */
package app.dispatch;

import com.moengage.trigger.evaluator.internal.CampaignPathManager;
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent;

import kotlin.jvm.functions.Function0;

public final class CampaignPathManagerEventSupplier implements Function0 {
    public final int classId;
    public final EnrichedEvent event;
    public final CampaignPathManager manager;

    @Override
    public final Object invoke() {
        int i = classId;
        EnrichedEvent enrichedEvent = this.event;
        CampaignPathManager campaignPathManager = this.manager;
        // 0 selects N and 1 selects l; 2, anything larger and any negative value select i.
        switch (i) {
            case 0:
                return CampaignPathManager.N(campaignPathManager, enrichedEvent);
            case 1:
                return CampaignPathManager.l(campaignPathManager, enrichedEvent);
            default:
                return CampaignPathManager.i(campaignPathManager, enrichedEvent);
        }
    }

    /**
     * Parameters come in the order manager, event, selector.
     */
    public CampaignPathManagerEventSupplier(CampaignPathManager campaignPathManager, EnrichedEvent enrichedEvent, int i) {
        this.classId = i;
        this.manager = campaignPathManager;
        this.event = enrichedEvent;
    }
}
