/*
 * Base for events whose data string is an array that starts with the timestamp, and subclasses
 * make retimed copies through copyAt.
 */
package app.state

import numbers.MathUtils
import screen.ScreenMetadata

abstract class TimedEvent(
    timestamp: Long,
    val data: String,
    val sourceId: Int,
    val screenMetadata: ScreenMetadata,
    eventTypeOrdinal: Int
) : TimedSource(timestamp) {
    /**
     * Throws NoSuchElementException when no EventType has the given customOrdinal.
     */
    val eventType: EventType = EventType.values().first { it.customOrdinal == eventTypeOrdinal }

    abstract fun copyAt(timestamp: Long): TimedEvent

    /**
     * Writes the time relative to the given base, so timestamp 1500 with base 1000 puts 500 first
     * in the data.
     */
    override fun formatTime(timestamp: Long) = replaceTimestamp(this.timestamp - timestamp)

    // Swaps the first element of the serialized event array for the given value.
    fun replaceTimestamp(newTimestamp: Long) = data
        .replaceRange(MathUtils.range(data.indexOf('[') + 1, data.indexOf(',')), newTimestamp.toString())
}
