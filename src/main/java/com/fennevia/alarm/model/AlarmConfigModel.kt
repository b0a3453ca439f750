package com.fennevia.alarm.model

import com.google.gson.annotations.SerializedName

/**
 * primaryKey has no SerializedName and no default, unlike the nullable JSON fields.
 */
data class AlarmConfigModel(
    val primaryKey: Long,
    @SerializedName("default_alarms")
    val defaultAlarms: List<DefaultAlarmsItem>? = null,
    @SerializedName("metadata")
    val metadata: AlarmConfigMetadata? = null,
)
