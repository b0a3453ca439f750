package com.fennevia.v2.calendar.monthly.miniModel

import java.io.Serializable

/**
 * The day line of the calendar: the paksha, the weekday in the local language and the weekday
 * name, shown as "paksha local_day_name, day_name".
 */
data class Day(
    val day_name: String,
    val local_day_name: String,
    val paksha: String
) : Serializable
