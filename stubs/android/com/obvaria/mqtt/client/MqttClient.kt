// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.client

import com.obvaria.courier.QoS
import com.obvaria.mqtt.client.listener.MessageListener
import com.obvaria.mqtt.client.model.ConnectionState
import com.obvaria.mqtt.event.EventHandler
import com.obvaria.mqtt.model.MqttConnectOptions

interface MqttClient {
    val currentState: ConnectionState

    /** Connects, and connects again after a loss (telling MqttReconnectEvent). */
    fun connect(connectOptions: MqttConnectOptions)

    /** Closes the connection; with [clearState] also forgets the subscriptions and messages kept for the next connect. */
    fun disconnect(clearState: Boolean)

    /** Subscribes now if connected, else on the next connect; a refused subscription is retried as the retry policy allows. */
    fun subscribe(vararg topics: Pair<String, QoS>)

    fun unsubscribe(vararg topics: String)

    fun addEventHandler(eventHandler: EventHandler)

    fun removeEventHandler(eventHandler: EventHandler)

    fun addMessageListener(topic: String, listener: MessageListener)

    fun removeMessageListener(topic: String, listener: MessageListener)
}
