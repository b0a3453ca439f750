// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package options

/** The MQTT keep-alive in seconds, or, when [isOptimal], the last one that held (see KeepAliveAlgorithmConfig). */
class KeepAlive(val timeSeconds: Int, val isOptimal: Boolean)
