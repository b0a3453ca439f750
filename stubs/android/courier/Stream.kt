// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package courier

/** Messages arriving on a topic, converted to T; [subscribe] listens until the returned handle is closed. */
interface Stream<T> {
    fun subscribe(onNext: (T) -> Unit): AutoCloseable
}
