package app.connection

import app.messages.Notification2

/** Handles a notification that arrived over MQTT. Served by app.mqtt.MqttSyncUseCase. */
interface MqttClient2 {
    suspend fun handleNotification(notification: Notification2)
}
