// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package options

/** A broker address; scheme "tcp" or "ssl". */
class ServerUri(val host: String = "localhost", val port: Int = 1883, val scheme: String = "tcp") {
    override fun toString(): String = "$scheme://$host:$port"
}
