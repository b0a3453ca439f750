// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package listener

import model.MqttMessage

/** Told of each message arriving on the topic it was added for. */
interface MessageListener {
    fun onMessageReceived(mqttMessage: MqttMessage)
}
