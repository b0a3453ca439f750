// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package keepalive

/** How long one connect try may take. */
sealed class ConnectTimeout {
    /** [timeoutMillis] for the first try; with [growWithRetries] each retry waits that much longer again. */
    class Settings(val timeoutMillis: Int, val growWithRetries: Boolean) : ConnectTimeout()
}
