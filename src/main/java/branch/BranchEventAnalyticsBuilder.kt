package branch

import android.content.Context
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent

/** Gathers an event's custom data and logs it to Branch. */
class BranchEventAnalyticsBuilder(event: BRANCH_STANDARD_EVENT) {

    private val branchEvent = BranchEvent(event)

    fun put(key: String, value: String?) {
        branchEvent.addCustomDataProperty(key, value)
    }

    fun logEvent(context: Context) {
        branchEvent.logEvent(context)
    }
}
