package app.lifecycle2

import app.connection.MqttClient2
import app.mqtt2.MqttSessionManager
import app.reward.ui.RewardsController
import com.fennevia.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

// ── MQTT startup wiring ──────────────────────────────────────────────
// Starts the listeners and collectors, connects with the resolved user id
// and disconnects again when a logged-in user logs out.
class StartupCollector(
    private val holder: RewardsController,
    private val application: MainApplication,
) {
    suspend fun run(scope: CoroutineScope) {
        // ── 1. Connection messages — no-op if already listening ──
        application.get<MqttClient2>().startSync()

        // ── 2. Subscription flow collectors ──
        holder.start()

        // ── 3. Restart the holder's background job unless it is still active ──
        holder.sendLazyStartupUpdates()

        // ── 4. MQTT Connect — only with a resolved user id ──
        val userId = application.resolveMqttUserId()
        if (!userId.isNullOrEmpty()) {
            (holder.balanceRepository as MqttSessionManager).connect(userId)
        }

        // Seeded from the current login state so a logout on the first emission still disconnects
        // when the user started logged in.
        var connectedOnce = application.tokenManager.isLoggedIn.value == true
        // Runs in its own coroutine because the isLoggedIn collect below never returns.
        scope.launch {
            // Each saved (non-local) session may carry another user: connect under it (connect
            // leaves an already connected same user alone).
            application.tokenManager.eventsFlow.collectLatest {
                val userId = application.resolveMqttUserId()
                if (!userId.isNullOrEmpty()) (holder.balanceRepository as MqttSessionManager).connect(userId)
            }
        }
        // Disconnect and drop held events when a previously logged-in user logs out.
        application.tokenManager.isLoggedIn.collect { loggedIn ->
            when (loggedIn) {
                true -> { connectedOnce = true }
                false -> {
                    // Acts only on a true-to-false change; repeated false values or a false start
                    // without login do nothing.
                    if (connectedOnce) {
                        (holder.balanceRepository as MqttSessionManager).disconnect()
                        holder.inAppUpdateManager.clear()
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
