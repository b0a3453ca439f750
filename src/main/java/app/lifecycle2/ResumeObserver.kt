package app.lifecycle2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.mqtt2.MqttSessionManager
import app.reward.ui.RewardsController
import com.obvaria.mqtt.client.model.ConnectionState
import com.fennevia.MainApplication
import kotlinx.coroutines.launch

// ── App Resume Handling ──────────────────────────────────────────────
// Called on every app resume (foreground). While the shared MQTT connection
// is not connected, the resolved MQTT user id is handed to the session manager.

class ResumeObserver(
    private val application: MainApplication,
    private val connectionHolder: RewardsController,
) : DefaultLifecycleObserver {

    /**
     * Each resume starts a new coroutine in the application scope, so it can outlive this owner
     * and overlap with earlier resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        application.applicationScope.launch {
            val userId = application.resolveMqttUserId()
            val sm = connectionHolder.balanceRepository as MqttSessionManager
            val alreadyConnected = sm.sharedConnection?.mqttClient
                ?.getConnectionState() == com.obvaria.mqtt.client.model.ConnectionState.CONNECTED
            // Only sends the user id while the shared client does not report CONNECTED; an
            // already connected client or a blank id leaves the session untouched.
            if (!alreadyConnected && !userId.isNullOrEmpty()) {
                sm.connect(userId)
            }
        }
    }
}
