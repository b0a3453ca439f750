package app.analytics7

import com.a4b.cam.analyticsclients.clients.MqttClient

/**
 * Holds the CAM MQTT client.
 */
class MqttClientHolder(
  val mqttClient: MqttClient
)
