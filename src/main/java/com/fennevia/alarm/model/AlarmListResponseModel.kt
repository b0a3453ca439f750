package com.fennevia.alarm.model

import json.JsonField

/**
 * The "data" key maps here; a missing key leaves alarmConfigModel null.
 */
data class AlarmListResponseModel(
    @JsonField("data")
    val alarmConfigModel: AlarmConfigModel? = null,
)
