package app.calendar2

import app.calendar.UpcomingEvent
import kotlinx.datetime.LocalDate
import lanvomex.network.FestivalEntry

/**
 * Turns the month's festival entries into the upcoming-event rows that the calendar view model's
 * filter shows.
 */
object CalendarEventMapper {

    val monthAbbreviations = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

    private val weekdayAbbreviations = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

    /**
     * An entry whose date is not an ISO date gives null (the filter drops it). The event type is the
     * entry's first flag in the order of the calendar's filter chips; daysAway is counted from
     * [today], and left null without one.
     */
    fun toCalendarEvent(entry: FestivalEntry, today: LocalDate?): UpcomingEvent? {
        val date = try {
            LocalDate.parse(entry.date)
        } catch (_: Exception) {
            return null
        }
        val eventType = when {
            entry.holiday || entry.bankHoliday -> "Holiday"
            entry.ekadashi -> "Ekadashi"
            entry.amavasya -> "Amavasya"
            entry.pournami -> "Pournami"
            entry.sankashti -> "Sankashti"
            else -> "Festival"
        }
        val daysAway = today?.let { (date.toEpochDays() - it.toEpochDays()).toString() }
        return UpcomingEvent(
            day = date.dayOfMonth.toString(),
            month = monthAbbreviations[date.monthNumber - 1],
            eventType = eventType,
            eventName = entry.name,
            dayOfWeek = entry.day.ifBlank { weekdayAbbreviations[date.dayOfWeek.ordinal] },
            daysAway = daysAway,
            isoDate = entry.date,
            imageUrl = entry.imageUrl
        )
    }
}
