/*
 * Reads the config from the JSON "data" key, null when absent.
 */
package com.fennevia.alarm.model

import com.google.gson.annotations.SerializedName

data class AlarmListResponseModel(
    @SerializedName("data")
    val alarmConfigModel: AlarmConfigModel? = null,
)
