// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package client

import com.obvaria.courier.QoS
import connection.AndroidMqttClient
import courier.MessagePayload
import event.EventHandler
import event.MqttEvent
import listener.MessageListener
import model.ConnectionState
import model.MqttMessage
import options.ConnectOptions
import org.eclipse.paho.client.mqttv3.MqttTopic
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The connection of [androidMqttClient], with listeners by topic filter for the messages it receives. */
class MqttClientImpl(private val androidMqttClient: AndroidMqttClient) : MqttClient {
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<MessageListener>>()

    init {
        androidMqttClient.onMessage = { topic, bytes -> dispatch(topic, bytes) }
    }

    private fun dispatch(topic: String, bytes: ByteArray) {
        androidMqttClient.emit(MqttEvent.MessageReceived(topic))
        val message = MqttMessage(topic, MessagePayload.Bytes(bytes))
        for ((filter, list) in listeners) {
            val matches = try { MqttTopic.isMatched(filter, topic) } catch (e: IllegalArgumentException) { false }
            if (!matches) continue
            for (listener in list) {
                try {
                    listener.onMessageReceived(message)
                } catch (e: Exception) {
                    androidMqttClient.emit(MqttEvent.MessageReceiveError(topic, e))
                }
            }
        }
    }

    override fun connect(connectOptions: ConnectOptions) = androidMqttClient.connect(connectOptions)

    override fun disconnect() = androidMqttClient.disconnect()

    override fun getCurrentState(): ConnectionState = androidMqttClient.state

    override fun addEventHandler(eventHandler: EventHandler) = androidMqttClient.addEventHandler(eventHandler)

    override fun subscribe(topic: String, qos: QoS) = androidMqttClient.subscribe(topic, qos)

    override fun unsubscribe(topic: String) = androidMqttClient.unsubscribe(topic)

    override fun send(topic: String, payload: MessagePayload, qos: QoS) {
        androidMqttClient.publish(topic, (payload as MessagePayload.Bytes).bytes, qos)
    }

    override fun addMessageListener(topic: String, listener: MessageListener) {
        listeners.getOrPut(topic) { CopyOnWriteArrayList() }.addIfAbsent(listener)
    }

    override fun removeMessageListener(topic: String, listener: MessageListener) {
        listeners[topic]?.remove(listener)
    }
}
