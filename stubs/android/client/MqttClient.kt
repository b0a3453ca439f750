// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package client

import com.obvaria.courier.QoS
import courier.MessagePayload
import event.EventHandler
import listener.MessageListener
import model.ConnectionState
import options.ConnectOptions

interface MqttClient {
    /** Connects, and connects again after a loss, as the client's retry policy allows. */
    fun connect(connectOptions: ConnectOptions)

    /** Closes the connection; handlers are told [event.MqttEvent.Disconnected] once it is closed. */
    fun disconnect()

    fun getCurrentState(): ConnectionState

    fun addEventHandler(eventHandler: EventHandler)

    /** Subscribes now if connected, else on the next connect. */
    fun subscribe(topic: String, qos: QoS)

    fun unsubscribe(topic: String)

    /** Publishes now if connected, else keeps the message (up to the in-flight limit) until connected. */
    fun send(topic: String, payload: MessagePayload, qos: QoS)

    fun addMessageListener(topic: String, listener: MessageListener)

    fun removeMessageListener(topic: String, listener: MessageListener)
}
