// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.model

/** The MQTT keep-alive in seconds, or, when [isOptimal], the adaptive one (see AdaptiveKeepAliveConfig). */
class KeepAlive(val timeSeconds: Int, val isOptimal: Boolean = false)
