package app.calendar

/**
 * City search while a query runs (set by LanvomexViewModel before each search; the search screen
 * shows a loader).
 */
data object SearchingState : CalendarEventBase() {
	/**
	 * Prints as Searching, as ErrorState and SuccessState print as Error and Success.
	 */
	override fun toString(): String = "Searching"
}
