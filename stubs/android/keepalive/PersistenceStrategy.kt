// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package keepalive

/** Where Paho keeps in-flight messages: IN_MEMORY loses them when the process ends. */
enum class PersistenceStrategy {
    IN_MEMORY
}
