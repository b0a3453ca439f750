// Stand-in for the Firebase Performance SDK's custom trace (firebase-perf, not served by the registry): only the members this app calls; it keeps its name, attributes and start/stop times and sends nothing.
package com.google.firebase.perf.metrics

public class Trace internal constructor(public val name: String) {
    private val attributes = LinkedHashMap<String, String>()
    private var startNanos = 0L
    private var stopNanos = 0L

    // Like the SDK, a second start or a stop before start is ignored.
    public fun start() {
        if (startNanos == 0L) startNanos = System.nanoTime()
    }

    public fun stop() {
        if (startNanos != 0L && stopNanos == 0L) stopNanos = System.nanoTime()
    }

    public fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    public fun getAttribute(attribute: String): String? = attributes[attribute]

    public fun getAttributes(): Map<String, String> = HashMap(attributes)
}
