package app.connection

import app.messages.Notification2
import app.mqtt2.MqttClientEvent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The MQTT session: connects under a user id and reports its client events and whether the
 * user's topic is live. Served by app.mqtt2.MqttSessionManager.
 */
interface MqttService {
    val eventFlow: SharedFlow<MqttClientEvent>
    val liveFlag: StateFlow<Boolean>

    /** Notifications that arrive on the connected user's topic. */
    val notifications: SharedFlow<Notification2>

    fun connect(userId: String)
}
