package app.dispatch4

import app.api.ReferralApi
import app.ui6.ApiState
import app.ui6.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import profile.response.ReferralData
import profile.response.ReferralRegisteredContact

class ReferralCache(
    val referralApiService: ReferralApi,
) {
    var initialItems: List<ReferralRegisteredContact> = listOf()
    var complete: Boolean = false
    /**
     * Copies the initialItems reference at construction; reassigning initialItems afterwards does
     * not change items.
     */
    var items: List<ReferralRegisteredContact> = initialItems
    var refreshing: Boolean = false

    /** The referral page, fetched anew on each call. */
    suspend fun loadReferrals(): ApiState<ReferralData> = referralApiService.getReferralConfig()

    /**
     * The users' properties of [contactNumbers] (referral/users_properties, in batches of 10), each
     * successful batch emitting all gathered so far; a finished load is replayed from the cache.
     */
    fun getUsersProperties(contactNumbers: List<String>): Flow<DownloadState> =
        flow { ReferralLoader(contactNumbers, this@ReferralCache).load(this) }
}
