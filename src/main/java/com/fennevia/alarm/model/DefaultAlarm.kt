/*
 * A preset alarm whose status defaults to 0; songId is an Int, unlike in Alarm.
 */
package com.fennevia.alarm.model

data class DefaultAlarm(
    val alarmDays: List<String>,
    val alarmTime: String,
    val songId: Int,
    val status: Int = 0
)
