package app.calendar

/**
 * City search before any query has run (LanvomexViewModel's first state; the search screen then
 * shows the popular cities).
 */
data object IdleState : CalendarEventBase() {
	/**
	 * Prints as Idle, as ErrorState and SuccessState print as Error and Success.
	 */
	override fun toString(): String = "Idle"
}
