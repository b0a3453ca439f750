package app.lanvomex.model

/** "Upcoming Events" section.
 */
public data class UpcomingEvents(
	override val payload: UpcomingEventsPayload,
) : HomeRoute()
