package app.connection

import app.messages.Notification2

/** Handles a notification that arrived over MQTT. Served by app.mqtt.MqttSyncUseCase. */
interface MqttClient2 {
    /** Starts handling the session's notifications; does nothing while already listening. */
    fun startSync()

    suspend fun handleNotification(notification: Notification2)
}
