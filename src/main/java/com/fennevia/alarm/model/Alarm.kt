/*
 * One alarm record whose days, time, timestamps and status are kept as unparsed strings.
 */
package com.fennevia.alarm.model

data class Alarm(
    val alarmDays: List<String>,
    val alarmId: String,
    val alarmTime: String,
    val createdAt: String,
    val godId: String,
    val id: String,
    val isAlarmVibrationOn: Boolean,
    val lastSyncAt: String,
    val songId: String,
    val status: String
)
