// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package options

import tls.AlpnProtocol

class ConnectOptions private constructor(builder: Builder) {
    val serverUris: List<ServerUri> = builder.serverUris
    val clientId: String = builder.clientId
    val userName: String = builder.userName
    val password: String = builder.password
    val keepAlive: KeepAlive = builder.keepAlive
    val cleanSession: Boolean = builder.cleanSession
    val alpnProtocols: List<AlpnProtocol> = builder.alpnProtocols

    class Builder() {
        internal var serverUris: List<ServerUri> = emptyList()
        internal var clientId: String = ""
        internal var userName: String = ""
        internal var password: String = ""
        internal var keepAlive: KeepAlive = KeepAlive(60, false)
        internal var cleanSession: Boolean = true
        internal var alpnProtocols: List<AlpnProtocol> = emptyList()

        constructor(connectOptions: ConnectOptions) : this() {
            serverUris = connectOptions.serverUris
            clientId = connectOptions.clientId
            userName = connectOptions.userName
            password = connectOptions.password
            keepAlive = connectOptions.keepAlive
            cleanSession = connectOptions.cleanSession
            alpnProtocols = connectOptions.alpnProtocols
        }

        fun serverUris(serverUris: List<ServerUri>) = apply { this.serverUris = serverUris }
        fun clientId(clientId: String) = apply { this.clientId = clientId }
        fun userName(userName: String) = apply { this.userName = userName }
        fun password(password: String) = apply { this.password = password }
        fun keepAlive(keepAlive: KeepAlive) = apply { this.keepAlive = keepAlive }
        fun cleanSession(cleanSession: Boolean) = apply { this.cleanSession = cleanSession }
        fun alpnProtocols(alpnProtocols: List<AlpnProtocol>) = apply { this.alpnProtocols = alpnProtocols }
        fun build(): ConnectOptions = ConnectOptions(this)
    }
}
