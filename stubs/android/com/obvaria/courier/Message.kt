// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.courier

/** The body of a received MQTT message. */
sealed class Message {
    class Bytes(val value: ByteArray) : Message()
}
