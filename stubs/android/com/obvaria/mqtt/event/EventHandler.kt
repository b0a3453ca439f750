// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.event

/** Told of each connection and subscription event of a client. */
interface EventHandler {
    fun onEvent(mqttEvent: MqttEvent)
}
