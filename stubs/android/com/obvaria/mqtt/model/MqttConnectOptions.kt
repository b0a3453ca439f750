// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.mqtt.model

import options.ConnectOptions
import tls.AlpnProtocol

class MqttConnectOptions private constructor(builder: Builder) {
    val serverUris: List<ServerUri> = builder.serverUris
    val clientId: String = builder.clientId
    val userName: String = builder.userName
    val password: String = builder.password
    val keepAlive: KeepAlive = builder.keepAlive
    val cleanSession: Boolean = builder.cleanSession
    val alpnProtocols: List<AlpnProtocol> = builder.alpnProtocols

    fun newBuilder(): Builder = Builder().also {
        it.serverUris = serverUris
        it.clientId = clientId
        it.userName = userName
        it.password = password
        it.keepAlive = keepAlive
        it.cleanSession = cleanSession
        it.alpnProtocols = alpnProtocols
    }

    /** The same options in the form AndroidMqttClient connects with. */
    fun toConnectOptions(): ConnectOptions = ConnectOptions.Builder()
        .serverUris(serverUris)
        .clientId(clientId)
        .userName(userName)
        .password(password)
        .keepAlive(options.KeepAlive(keepAlive.timeSeconds, keepAlive.isOptimal))
        .cleanSession(cleanSession)
        .alpnProtocols(alpnProtocols)
        .build()

    class Builder {
        internal var serverUris: List<ServerUri> = emptyList()
        internal var clientId: String = ""
        internal var userName: String = ""
        internal var password: String = ""
        internal var keepAlive: KeepAlive = KeepAlive(60)
        internal var cleanSession: Boolean = true
        internal var alpnProtocols: List<AlpnProtocol> = emptyList()

        fun serverUris(serverUris: List<ServerUri>) = apply { this.serverUris = serverUris }
        fun clientId(clientId: String) = apply { this.clientId = clientId }
        fun userName(userName: String) = apply { this.userName = userName }
        fun password(password: String) = apply { this.password = password }
        fun keepAlive(keepAlive: KeepAlive) = apply { this.keepAlive = keepAlive }
        fun cleanSession(cleanSession: Boolean) = apply { this.cleanSession = cleanSession }
        fun alpnProtocols(alpnProtocols: List<AlpnProtocol>) = apply { this.alpnProtocols = alpnProtocols }
        fun build(): MqttConnectOptions = MqttConnectOptions(this)
    }

    companion object {
        /** Options that AndroidMqttClient connected with, back in this form. */
        fun from(options: ConnectOptions): MqttConnectOptions = Builder()
            .serverUris(options.serverUris)
            .clientId(options.clientId)
            .userName(options.userName)
            .password(options.password)
            .keepAlive(KeepAlive(options.keepAlive.timeSeconds, options.keepAlive.isOptimal))
            .cleanSession(options.cleanSession)
            .alpnProtocols(options.alpnProtocols)
            .build()
    }
}
