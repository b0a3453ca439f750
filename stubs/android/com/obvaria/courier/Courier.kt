// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.courier

import com.obvaria.courier.messageadapter.gson.GsonMessageAdapterFactory
import com.obvaria.courier.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.obvaria.mqtt.client.MqttClient
import com.obvaria.mqtt.client.factory.CourierMqttClient
import com.obvaria.mqtt.client.factory.LogcatLogger
import courier.ServiceFactory

/**
 * Makes implementations of service interfaces whose methods carry Send, Subscribe, Receive or
 * Unsubscribe (see courier.ServiceFactory), over a client made by MqttClientFactory.
 */
class Courier(private val configuration: Configuration) {

    class Configuration(
        val client: MqttClient,
        val streamAdapterFactories: List<RxJava2StreamAdapterFactory>,
        val messageAdapterFactories: List<GsonMessageAdapterFactory>,
    )

    private val serviceFactory by lazy {
        val client = configuration.client as? CourierMqttClient
            ?: throw IllegalArgumentException("Courier needs a client made by MqttClientFactory")
        ServiceFactory(
            ServiceFactory.Configuration(
                client.legacyClient,
                configuration.streamAdapterFactories.map { it.streamAdapterFactory },
                configuration.messageAdapterFactories.map { it.messageAdapterFactory },
                LogcatLogger,
            )
        )
    }

    fun <T : Any> create(service: Class<T>): T = serviceFactory.createService(service)
}
