package app.ui6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Top-level wrapper for calendar systems list. */
@Serializable
data class LanvomexCalendarSystems(
    val title: Map<String, String> = emptyMap(),
    @SerialName("footer_note") val footerNote: Map<String, String> = emptyMap(),
    @SerialName("default_code") val defaultCode: String = "",
    val calendars: List<CalendarSystemItem> = emptyList(),
) {
    /** Calendars that are not "coming_soon" and have a non-blank code, one per code. */
    fun uniqueCalendars(): List<CalendarSystemItem> =
        calendars
            .filter { it.state != "coming_soon" && it.code.isNotBlank() }
            .distinctBy { it.code }
}
