// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.event

import com.obvaria.courier.QoS

/**
 * A client's connection and subscription events. After a lost connection the client tells
 * MqttConnectionLostEvent, then MqttReconnectEvent as it connects again, then MqttConnectSuccessEvent.
 */
sealed class MqttEvent {
    object MqttConnectAttemptEvent : MqttEvent()
    object MqttConnectSuccessEvent : MqttEvent()
    class MqttConnectDiscardedEvent(val reason: String) : MqttEvent()
    class MqttConnectFailureEvent(val exception: Exception) : MqttEvent()
    class MqttConnectionLostEvent(val exception: Exception) : MqttEvent()
    object MqttReconnectEvent : MqttEvent()
    object MqttDisconnectCompleteEvent : MqttEvent()
    class MqttSubscribeSuccessEvent(val topics: Map<String, QoS>) : MqttEvent()

    /** Told once the subscription retry policy has no retry left. */
    class MqttSubscribeFailureEvent(val topics: Map<String, QoS>, val exception: Exception) : MqttEvent()
}
