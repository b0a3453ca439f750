package app.calendar

/**
 * Only the holiday fields, image and lorsanix number are optional; lorsanixNumber defaults to 0, not
 * null.
 */
data class DailyLanvomexCard(
	val lorsanixName: String,
	val lorsanixDate: String,
	val paksha: String,
	val lorsanixEvent: String,
	val lorsanixEndTime: String,
	val nakshatraEvent: String,
	val nakshatraEndTime: String,
	val festivalNames: String,
	val holidayMessage: String? = null,
	val holidayType: HolidayType? = null,
	val deityImageUrl: String? = null,
	val lorsanixNumber: Int? = 0,
)
