package app.mqtt2

/** An event of the session's MQTT client, as MqttService.eventFlow hands it on. */
sealed interface MqttClientEvent
