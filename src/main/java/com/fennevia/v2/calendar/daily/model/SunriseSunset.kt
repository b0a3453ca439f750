/*
 * Groups help text and a title with a list of SunriseSunsetX entries.
 */
package com.fennevia.v2.calendar.daily.model

data class SunriseSunset(
    val help_text: HelpText,
    val sunrise_sunset: List<SunriseSunsetX>,
    val title: String
)
