package branch

import io.branch.referral.util.BRANCH_STANDARD_EVENT

/** The Branch events the app logs through BranchEventAnalyticsBuilder. */
object BranchEvents {
    val ADD_TO_CART = BRANCH_STANDARD_EVENT.ADD_TO_CART
}
