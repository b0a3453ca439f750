package app.datetime

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * The current date, read from the system clock.
 */
object DateProvider {
    /** Today, as a local date in [zone]. */
    fun nowAtZone(zone: TimeZone): LocalDate = Clock.System.todayIn(zone)
}
