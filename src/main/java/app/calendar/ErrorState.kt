/*
 * A CalendarEventBase result carrying a message; toString prints it as Error(message=...).
 */
package app.calendar

data class ErrorState(val message: String) : CalendarEventBase() {
	override fun toString(): String = "Error(message=$message)"
}
