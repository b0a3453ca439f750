// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.client.model

import com.obvaria.courier.Message

/** A message received on [topic]. */
class MqttMessage(val topic: String, val message: Message)
