/*
 * One monthly calendar day, with both a standard and a local name and number.
 */
package com.fennevia.v2.calendar.monthly.model

import java.io.Serializable

data class CalendarDay(
    val date: String,
    val day_name: String,
    val day_no: Int,
    val local_day_name: String,
    val local_day_no: Int,
) : Serializable
