// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package courier

/** The body of an MQTT message. */
sealed class MessagePayload {
    class Bytes(val bytes: ByteArray) : MessagePayload()
}
