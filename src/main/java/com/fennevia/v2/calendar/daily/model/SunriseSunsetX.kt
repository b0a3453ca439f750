/*
 * Holds a header, icon URL and time, with the time kept as a string.
 */
package com.fennevia.v2.calendar.daily.model

data class SunriseSunsetX(
    val header: String,
    val icon_url: String,
    val time: String
)
