package app.dispatch

import com.moengage.trigger.evaluator.internal.CampaignPathManager

import kotlin.jvm.internal.Ref

/** Calls into [CampaignPathManager] with the shared flag; [kind] picks the call. */
class CampaignPathCallback(val manager: CampaignPathManager, val flag: Ref.BooleanRef, val kind: Int) : () -> Any? {

    /**
     * Any kind other than 0 takes the second call, so unknown kinds do not fail.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> CampaignPathManager.n(manager, flag)
        else -> CampaignPathManager.I(manager, flag)
    }
}
