/*
 * Pairs a CAM instance with an optional, nullable MQTT client.
 */
package app.analytics7

import com.a4b.cam.CAM
import com.a4b.cam.analyticsclients.clients.MqttClient

data class CamInitResult(val cam: CAM, val mqttClient: MqttClient?)
