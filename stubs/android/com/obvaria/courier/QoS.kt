// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package com.obvaria.courier

/** MQTT quality-of-service level of a subscription or a published message. */
enum class QoS(val value: Int) {
    ONE(1)
}
