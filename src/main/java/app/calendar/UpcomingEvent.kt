/*
 * Holds one upcoming event's display fields as plain strings.
 */
package app.calendar

/**
 * Only daysAway and imageUrl may be null, and imageUrl can be left out.
 */
data class UpcomingEvent(
    val day: String,
    val month: String,
    val eventType: String,
    val eventName: String,
    val dayOfWeek: String,
    val daysAway: String?,
    val isoDate: String,
    // Optional image URL
    val imageUrl: String? = null
)
