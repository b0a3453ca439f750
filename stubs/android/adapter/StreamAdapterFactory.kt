// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package adapter

import client.MqttClient
import courier.MessagePayload
import courier.Stream
import listener.MessageListener
import model.MqttMessage

/** Makes the [Stream] a service method returns: each subscriber listens on the client for the topic. */
class StreamAdapterFactory {
    fun <T> create(client: MqttClient, topic: String, convert: (MessagePayload) -> T): Stream<T> = object : Stream<T> {
        override fun subscribe(onNext: (T) -> Unit): AutoCloseable {
            val listener = object : MessageListener {
                override fun onMessageReceived(mqttMessage: MqttMessage) = onNext(convert(mqttMessage.message))
            }
            client.addMessageListener(topic, listener)
            return AutoCloseable { client.removeMessageListener(topic, listener) }
        }
    }
}
