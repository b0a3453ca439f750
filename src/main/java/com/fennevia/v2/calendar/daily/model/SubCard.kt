/*
 * Holds a header, description and end time, all kept as strings.
 */
package com.fennevia.v2.calendar.daily.model

data class SubCard(
    val description: String,
    val end_time: String,
    val header: String
)
