// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package connection

/** Runs a connection's keep-alive pings: [schedule] calls ping after the delay; ping calls its argument once it is over. */
interface PingScheduler {
    fun schedule(delayMillis: Long, ping: (done: () -> Unit) -> Unit)

    fun stop()
}
