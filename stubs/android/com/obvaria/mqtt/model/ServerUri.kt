// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.model

/** A broker address (host, port, scheme "tcp" or "ssl"). */
typealias ServerUri = options.ServerUri
