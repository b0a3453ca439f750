// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.auth

import com.obvaria.mqtt.model.MqttConnectOptions

/** Gives the options to connect with before each connect try; [forceRefresh] when the broker refused the previous credentials. */
interface Authenticator {
    fun authenticate(connectOptions: MqttConnectOptions, forceRefresh: Boolean): MqttConnectOptions
}
