/*
 * One alarm's days, time, sound and status, all nullable, with vibration defaulting to 0.
 */
package com.fennevia.model

data class AlarmSyncModel(
    val alarmDays: List<String>?,
    val alarmId: String?,
    val alarmTime: String?,
    val createdAt: String?,
    val godId: String?,
    val songId: String?,
    val status: Int?,
    val isAlarmVibrationOn: Int? = 0
)
