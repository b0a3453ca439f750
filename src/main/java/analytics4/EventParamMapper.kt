package analytics4

import com.a4b.cam.constants.EventProperty

/**
 * Maps raw event params (string keys/values) to a map keyed by [EventProperty],
 * skipping blank values and unknown keys.
 */
object EventParamMapper {

    fun toEventProperties(eventParams: Map<String, String>): Map<EventProperty, String> = buildMap {
        eventParams.forEach { (key, value) ->
            if (value.isBlank()) return@forEach
            // A key that maps to no EventProperty is silently dropped.
            EventProperty.fromValue(key)?.let { put(it, value) }
        }
    }
}

/** The extension form the trackers call: eventParams.toEventProperties(). */
fun Map<String, String>.toEventProperties(): Map<EventProperty, String> = EventParamMapper.toEventProperties(this)
