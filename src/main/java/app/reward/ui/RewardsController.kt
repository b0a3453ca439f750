package app.reward.ui

import android.util.Log
import app.analytics7.OfflineEventBuffer
import app.coins.CoinBalanceSyncer
import app.connection.MqttClient2
import app.connection.MqttService
import app.mqtt.MqttSyncUseCase
import app.preferences.TokenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.events.EventEmitter as RewardScreen
import app.ui6.UpdateInfoHolder as InAppUpdateManager

private const val TAG = "SMMqtt"

/**
 * Dependencies resolve through Koin only on first use, so an instance can be built before they are
 * registered.
 */
class RewardsController :
    KoinComponent {
    internal val balanceRepository by lazy {
        get<MqttService>()
    }
    internal val rewardSink by lazy {
        get<RewardScreen>()
    }
    internal val inAppUpdateManager by lazy {
        get<InAppUpdateManager>()
    }
    internal val balanceState by lazy {
        get<StateHolder>()
    }
    private val refreshUseCase by lazy {
        get<CoinBalanceSyncer>()
    }
    /** The MQTT sync use case, whose coin reward, order update and in-app update flows [start] collects. */
    internal val syncUseCase by lazy {
        get<MqttClient2>() as MqttSyncUseCase
    }
    /** CAM's MQTT filter, which holds analytics events back until the session is live. */
    internal val eventBuffer by lazy {
        get<OfflineEventBuffer>()
    }
    internal val tokenManager by lazy {
        get<TokenManager>()
    }
    private var lazyStartupJob: Job? = null
    /**
     * With a SupervisorJob, one failed child coroutine does not cancel the others launched here.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Sync failures are logged and swallowed, so callers continue even when the balance was not
     * refreshed.
     */
    internal suspend fun refreshBalance() {
        try {
            refreshUseCase.syncBalance()
        } catch (t: Throwable) {
            Log.e(TAG, "refreshCoinsBalance() failed: ${t.message}")
        }
    }

    /** Subscription flow collectors: coin rewards (kind 0), order updates (1) and in-app update requests (2). */
    fun start() {
        for (kind in 0..2) {
            scope.launch { CollectRewardFlowsAction(kind, this@RewardsController).invoke(this) }
        }
    }

    /**
     * Replays the analytics events held back since startup to CAM's MQTT client once the MQTT
     * session is live, then lets later events through; the gate closes again (keeping what is
     * queued) while the session is down. The job is restarted unless it is still active.
     */
    fun sendLazyStartupUpdates() {
        if (lazyStartupJob?.isActive == true) return
        lazyStartupJob = scope.launch {
            combine(balanceRepository.liveFlag, tokenManager.isLoggedIn) { live, loggedIn -> live to (loggedIn == true) }
                .collect { (live, loggedIn) ->
                    val buffer = eventBuffer
                    // The logged-in tag follows login on every emission, whether or not the gate changes.
                    buffer.isLoggedIn = loggedIn
                    if (live) {
                        // The second drain sends what arrived before bypassed was set.
                        buffer.drainPending()
                        buffer.bypassed = true
                        buffer.drainPending()
                    } else {
                        buffer.bypassed = false
                    }
                }
        }
    }
}
