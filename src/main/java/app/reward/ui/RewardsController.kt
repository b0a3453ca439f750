package app.reward.ui

import android.util.Log
import app.coins.CoinBalanceSyncer
import app.connection.MqttService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
}
