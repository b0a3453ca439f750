// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package keepalive

/** Where subscriptions asked for while disconnected, and Paho's in-flight messages, are kept: IN_MEMORY loses them when the process ends. */
enum class PersistenceStrategy {
    IN_MEMORY
}
