package app.calendar

/**
 * Sun/Moon time information
 */
data class SunMoonTime(
    val label: String,
    val time: String,
    val icon: AstronomicalEvent
)
