package app.datetime

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The current date and time, read from the system clock.
 */
object DateProvider {
    /** Now, as a local date-time in [zone]. */
    fun nowAtZone(zone: TimeZone): LocalDateTime = Clock.System.now().toLocalDateTime(zone)
}
