/*
 * Holds a header, nested sub-cards and a lorsanix string.
 */
package com.fennevia.v2.calendar.daily.model

data class DateTimeInfo(
    val header: String,
    val sub_cards: List<SubCard>,
    val lorsanix: String
)
