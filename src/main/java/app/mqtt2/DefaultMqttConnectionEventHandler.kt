package app.mqtt2

import com.obvaria.mqtt.client.listener.MessageListener
import com.obvaria.mqtt.client.model.MqttMessage
import com.obvaria.mqtt.event.EventHandler
import com.obvaria.mqtt.event.MqttEvent

/**
 * The client's connection events as three callbacks: a (re)connect is onConnected, a failed
 * connect onConnectionFailed, a lost or closed connection onDisconnected; other events are ignored.
 */
interface DefaultMqttConnectionEventHandler : EventHandler {
    fun onConnected() {}

    fun onConnectionFailed(cause: Throwable?) {}

    fun onDisconnected() {}

    override fun onEvent(mqttEvent: MqttEvent) {
        when (mqttEvent) {
            is MqttEvent.MqttConnectSuccessEvent -> onConnected()
            is MqttEvent.MqttConnectFailureEvent -> onConnectionFailed(mqttEvent.exception)
            is MqttEvent.MqttConnectionLostEvent, is MqttEvent.MqttDisconnectCompleteEvent -> onDisconnected()
            else -> {}
        }
    }
}

/** A MessageListener that hands each received message to [onMessage]. */
fun mqttMessageListener(onMessage: (MqttMessage) -> Unit): MessageListener =
    object : MessageListener {
        override fun onMessageReceived(mqttMessage: MqttMessage) = onMessage(mqttMessage)
    }
