/*
 * Holds one calendar cell's display data; every field has a default, so no arguments are needed.
 */
package app.calendar

data class CalendarDay(
	val dayOfMonth: Int = 0,
	val isoDate: String = "",
	val lorsanixLabel: String = "",
	val isSunday: Boolean = false,
	val isFestival: Boolean = false,
	val isToday: Boolean = false,
	val isSelected: Boolean = false,
)
