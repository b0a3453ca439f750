package com.fennevia.v2.calendar.monthly.miniModel

/**
 * Day names shown as "paksha local_day_name, day_name".
 */
data class Day(
    val day_name: String,
    val local_day_name: String,
    val paksha: String
)
