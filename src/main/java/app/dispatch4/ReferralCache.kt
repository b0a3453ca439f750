package app.dispatch4

import app.api.ReferralApi
import app.ui6.ApiState
import profile.response.ReferralData

class ReferralCache(
    val referralApiService: ReferralApi,
) {
    var initialItems: List<String> = listOf()
    var complete: Boolean = false
    /**
     * Copies the initialItems reference at construction; reassigning initialItems afterwards does
     * not change items.
     */
    var items: List<String> = initialItems
    var refreshing: Boolean = false

    /** The referral page, fetched anew on each call. */
    suspend fun loadReferrals(): ApiState<ReferralData> = referralApiService.getReferralConfig()
}
