/*
 * Immutable value holding one day's display data; every field is non-null and data-class equality
 * compares all of them.
 */
package com.fennevia.v2.calendar.daily.model

data class DayInfo(
    val cta: Cta,
    val day: Day,
    val festival: Festival,
    val help_text: HelpText,
    val image_url: String,
    val month_name: String,
    val moon_img_opaque_url: String,
    val season: Season,
    val title: String,
    val end_time: String
)
