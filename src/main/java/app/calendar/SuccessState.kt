/*
 * A CalendarEventBase result holding untyped localities; toString labels it
 * Success(localities=...).
 */
package app.calendar

data class SuccessState(val localities: List<Any>) : CalendarEventBase() {
	override fun toString(): String = "Success(localities=$localities)"
}
