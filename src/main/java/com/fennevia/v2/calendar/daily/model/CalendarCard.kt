/*
 * Holds date-time, extra and month info for one typed card.
 */
package com.fennevia.v2.calendar.daily.model

data class CalendarCard(
    val date_time_info: DateTimeInfo,
    val extra_info: ExtraInfo,
    val month_info: MonthInfo,
    val type: String,
    val visible: Boolean
)
