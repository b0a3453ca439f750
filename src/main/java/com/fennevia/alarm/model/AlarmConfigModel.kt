package com.fennevia.alarm.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * primaryKey has no JsonField and no default, unlike the nullable JSON fields.
 */
data class AlarmConfigModel(
    val primaryKey: Long,
    @JsonField("default_alarms")
    val defaultAlarms: List<DefaultAlarmsItem>? = null,
    @JsonField("metadata")
    val metadata: AlarmConfigMetadata? = null,
)
