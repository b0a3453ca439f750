package app.lifecycle2

import app.calendar3.SuspendActionLambda
import app.mqtt.MqttClient2
import app.mqtt2.MqttSessionManager
import app.reward.ui.RewardsController
import com.fennevia.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// ── MQTT startup wiring ──────────────────────────────────────────────
// Starts the listeners and collectors, connects with the resolved user id
// and disconnects again when a logged-in user logs out.
class StartupCollector(
    private val holder: RewardsController,
    private val application: MainApplication,
) {
    suspend fun run(scope: CoroutineScope) {
        // ── 1. Connection messages — no-op if already listening ──
        (holder.rewardSink.value as MqttClient2).startSync()

        // ── 2. Subscription flow collectors ──
        (holder.refreshUseCase as RewardsController).start()

        // ── 3. Restart the holder's background job unless it is still active ──
        holder.sendLazyStartupUpdates()

        // ── 4. MQTT Connect — only with a resolved user id ──
        val userId = application.resolveMqttUserId()
        if (!userId.isNullOrEmpty()) {
            (holder.getBalanceRepository() as MqttSessionManager).connect2(userId)
        }

        // Seeded from the current login state so a logout on the first emission still disconnects
        // when the user started logged in.
        var connectedOnce = application.getTokenManager().isLoggedIn.value == true
        // Runs in its own coroutine because the isLoggedIn collect below never returns.
        scope.launch {
            application.getTokenManager().touchRefreshTrigger.collectLatest(
                SuspendActionLambda(holder, null, 6)
            )
        }
        // Disconnect and drop held events when a previously logged-in user logs out.
        application.getTokenManager().isLoggedIn.collect { loggedIn ->
            when (loggedIn) {
                true -> { connectedOnce = true }
                false -> {
                    // Acts only on a true-to-false change; repeated false values or a false start
                    // without login do nothing.
                    if (connectedOnce) {
                        (holder.getBalanceRepository() as MqttSessionManager).disconnect()
                        holder.inAppUpdateManager.value.clear()
                        // Reset so a further false emission does not disconnect or clear again.
                        connectedOnce = false
                    }
                }
                // A null login state is unknown and leaves the connection as it is.
                null -> { }
            }
        }
    }
}
