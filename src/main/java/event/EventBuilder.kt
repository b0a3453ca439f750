package event

import com.a4b.cam.constants.Property

/** Collects an analytics event's properties in insertion order; a later put of the same key wins. */
class EventBuilder {
    private val properties = LinkedHashMap<Property, Any>()

    fun put(key: Property, value: Any) {
        properties[key] = value
    }

    fun build(): Map<Property, Any> = LinkedHashMap(properties)
}
