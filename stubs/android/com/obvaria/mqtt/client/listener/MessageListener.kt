// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.client.listener

import com.obvaria.mqtt.client.model.MqttMessage

/** Told of each message arriving on the topic it was added for. */
interface MessageListener {
    fun onMessageReceived(mqttMessage: MqttMessage)
}
