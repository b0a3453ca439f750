/*
 * Translates MQTT connection events into the session manager's flags. On every event, it launches
 * a SessionSyncAction in the client's scope.
 */
package app.mqtt2

import app.mandir.SessionSyncAction
import com.obvaria.mqtt.event.EventHandler
import com.obvaria.mqtt.event.MqttEvent
import kotlinx.coroutines.launch

class MqttEventHandler2(val client: MqttSessionManager2) : EventHandler {

    override fun onEvent(mqttEvent: MqttEvent) {
        val reconnectPending = client.reconnectPending
        val isReconnecting = client.isReconnecting
        val isConnectSuccess = mqttEvent is MqttEvent.MqttConnectSuccessEvent
        if (isConnectSuccess) {
            // The flags are set synchronously, before the sync coroutine is launched.
            isReconnecting.set(false)
            client.onConnectSuccess()
        }
        if (mqttEvent is MqttEvent.MqttReconnectEvent) {
            isReconnecting.set(true)
            client.connected.value = false
            reconnectPending.set(true)
        }
        // True only for the first successful connect after a reconnect
        val reconnected = isConnectSuccess && reconnectPending.getAndSet(false)
        client.scope.launch(block = SessionSyncAction(client, mqttEvent, reconnected))
    }
}
