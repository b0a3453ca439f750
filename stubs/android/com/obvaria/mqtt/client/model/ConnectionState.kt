// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.client.model

/** CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED: the state of the AndroidMqttClient underneath. */
typealias ConnectionState = model.ConnectionState
