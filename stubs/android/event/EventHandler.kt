// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package event

/** Told of each connection, ping, subscription and message event of a client. */
interface EventHandler {
    fun onEvent(mqttEvent: MqttEvent)
}
