package app.lanvomex.model

/** "Upcoming Events" section.
 */
public data class UpcomingEvents(
	val payload: UpcomingEventsPayload,
) : HomeRoute()
