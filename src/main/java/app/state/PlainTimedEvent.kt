/*
 * A timed event with no extra fields, whose copyAt returns the same object for an unchanged time
 * and otherwise builds a copy with the leading timestamp rewritten.
 */
package app.state

import screen.ScreenMetadata

class PlainTimedEvent(timestamp: Long, data: String, sourceId: Int,
                      screenMetadata: ScreenMetadata, eventTypeOrdinal: Int)
    : TimedEvent(timestamp, data, sourceId, screenMetadata, eventTypeOrdinal) {

    override fun copyAt(timestamp: Long): TimedEvent = if (timestamp == this.timestamp) this
    else PlainTimedEvent(timestamp, replaceTimestamp(timestamp), sourceId, screenMetadata, eventType.customOrdinal)
}
