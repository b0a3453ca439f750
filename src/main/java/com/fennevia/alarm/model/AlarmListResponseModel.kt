package com.fennevia.alarm.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The "data" key maps here; a missing key leaves alarmConfigModel null.
 */
data class AlarmListResponseModel(
    @JsonField("data")
    val alarmConfigModel: AlarmConfigModel? = null,
)
