/*
 * A timed event that also carries a page URL, which copyAt keeps along with the other fields when
 * it moves the event to a new time.
 */
package app.state

import screen.ScreenMetadata

class PageEvent(timestamp: Long, data: String, sourceId: Int,
                screenMetadata: ScreenMetadata, eventTypeOrdinal: Int, val pageUrl: String)
    : TimedEvent(timestamp, data, sourceId, screenMetadata, eventTypeOrdinal) {
    override fun copyAt(timestamp: Long): TimedEvent = if (timestamp == this.timestamp) this
    else PageEvent(
        timestamp, replaceTimestamp(timestamp), sourceId, screenMetadata, eventType.customOrdinal, pageUrl)
}
