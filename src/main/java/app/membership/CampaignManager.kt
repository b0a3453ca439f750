/*
 * Caches the user's membership state and decides when to fetch it again and whether a paywall
 * campaign applies. Fetches go through fetchMutex, so only one runs at a time. Each fetch reads a
 * generation counter under clearMutex, and clearState bumps that counter, so a fetch that started
 * before a clear does not write its result back. A successful fetch goes to updateState, which
 * publishes the state, stamps the monotonic time that refreshIfStale compares against, and copies
 * entitlement into DownloadStateHolder. isActive and isCampaignEnabled read the cached state and
 * fetch first when it is missing or expired.
 */
package app.membership

import app.preferences.AppPreferences as CampaignSource
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.DownloadStateHolder
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

@OptIn(ExperimentalTime::class)
class CampaignManager(
    api: MembershipApiClient,
    campaigns: CampaignSource,
) {
    private val api: MembershipApiClient = api
    private val campaigns: CampaignSource = campaigns
    /**
     * A SupervisorJob means one failing child coroutine does not cancel the others launched here;
     * CampaignSyncTask also launches fetches into this scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val timeSource: TimeSource = TimeSource.Monotonic
    private val clock: Clock = Clock.System

    /**
     * Null means the state was never fetched or was cleared, which makes refreshIfStale fetch.
     */
    private var lastFetchTime: TimeMark? = null
    /**
     * clearState increments this, and fetchMembership compares it before and after its network
     * call to drop results that started before a clear.
     */
    private var generation: Int = 0

    private val state: MutableStateFlow<MembershipState?> = MutableStateFlow<MembershipState?>(null)
    val observableState: StateFlow<MembershipState?> = state.asStateFlow()
    val membershipState: StateFlow<MembershipState?> get() = observableState
    private val fetchMutex: Mutex = Mutex()
    private val clearMutex: Mutex = Mutex()

    suspend fun refreshIfStale() {
        val fetchedAt = lastFetchTime
        // With the 15-minute interval of 900000 ms, a fetch 10 minutes ago returns early, while a
        // fetch 16 minutes ago, or none at all, leads to a fetch.
        if (fetchedAt != null && fetchedAt.elapsedNow().inWholeMilliseconds < REFRESH_INTERVAL_MILLIS) {
            return
        }
        fetchMembership(refresh = false)
    }

    fun updateState(membership: MembershipState) {
        state.value = membership
        lastFetchTime = timeSource.markNow()
        DownloadStateHolder.loadingState.value = membership.entitled
    }

    suspend fun clearState() {
        clearMutex.withLock {
            generation++
            state.value = null
            lastFetchTime = null
            DownloadStateHolder.loadingState.value = false
        }
    }

    suspend fun isActive(): Boolean {
        val membership = state.value
        val validTill = membership?.validTill
        // validTill is compared as epoch seconds, and a null validTill never counts as stale.
        val stale = validTill != null && validTill.toLong() < clock.now().epochSeconds
        // Refetch when nothing is cached or an entitled membership has expired
        if (membership == null || membership.entitled && stale) {
            // refresh is true only when a cached membership has expired, and false on first load.
            // The state is read again afterwards, so a failed or dropped fetch leaves the earlier
            // cached answer, or false if nothing was cached.
            fetchMembership(membership != null)
            return state.value?.entitled == true
        }
        return membership.entitled
    }

    suspend fun fetchMembership(refresh: Boolean): DownloadState =
        fetchMutex.withLock {
            // The snapshot is taken under clearMutex so it cannot interleave with the increment in
            // clearState.
            val startGeneration = clearMutex.withLock { generation }
            val result = api.fetchMembership(refresh)
            if (result is ApiStateSuccess) {
                clearMutex.withLock {
                    // Drop the result if the state was cleared while fetching
                    if (startGeneration == generation) {
                        updateState(result.data as MembershipState)
                    }
                }
            }
            // The raw API result is returned even when it failed or was dropped, so callers see
            // the real outcome.
            result
        }

    suspend fun isCampaignEnabled(campaign: String): Boolean {
        if (state.value == null) {
            fetchMembership(refresh = false)
        }
        // Active members never get a campaign paywall.
        if (isActive()) {
            return false
        }
        val membership = state.value ?: return false
        // Without server campaigns, the decision falls back to this campaign's feature flag. Only
        // a JSON boolean true enables it; a missing, non-primitive or non-boolean value gives
        // false.
        if (membership.paywallCampaigns.isEmpty()) {
            return (membership.paywallFeatures[campaign] as? JsonPrimitive)?.booleanOrNull == true
        }
        // Any locally active campaign that the server also lists enables the paywall, whatever the
        // feature flag says.
        for (activeCampaign in campaigns.activeCampaigns()) {
            if (membership.paywallCampaigns.contains(activeCampaign)) {
                return true
            }
        }
        return (membership.paywallFeatures[campaign] as? JsonPrimitive)?.booleanOrNull == true
    }

    /**
     * The deeplink effect's pending flag: once no deeplink waits (false) a stale membership is
     * refreshed; while one resolves (true) or before it is known (null) nothing is fetched.
     */
    suspend fun onDeeplinkPendingChanged(isPending: Boolean?) {
        if (isPending == false) refreshIfStale()
    }

    /**
     * The day that awardDailyActiveUserIfEligible last handled; it is kept only in memory.
     */
    private var lastDailyActiveDay: LocalDate? = null

    /**
     * On resume with no deeplink pending: the first resume of the day of a user without an active
     * membership fetches it fresh, so the day's paywall campaigns apply. Runs in [scope].
     */
    fun awardDailyActiveUserIfEligible(scope: CoroutineScope) {
        scope.launch {
            val today = LocalDate.now()
            // The day is marked before the fetch, so a second resume on the same day does nothing
            // even if this fetch fails.
            if (lastDailyActiveDay == today) return@launch
            lastDailyActiveDay = today
            if (!isActive()) fetchMembership(refresh = true)
        }
    }

    private companion object {
        const val REFRESH_INTERVAL_MILLIS: Long = 15 * 60 * 1000
    }
}
