/*
 * Bundles alarms, default alarms, default text and song details for one userId, each under an
 * explicit JSON key.
 */
package com.fennevia.alarm.model

import defaults.DefaultValues
import com.google.gson.annotations.SerializedName

/**
 * alarmShareText falls back to DefaultValues.alarmShareText only when a constructor call leaves it
 * out.
 */
data class AlarmSongListModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("alarms")
    val alarms: List<Alarm>,
    @SerializedName("defaultAlarms")
    val defaultAlarms: List<DefaultAlarm>,
    @SerializedName("defaultText")
    val defaultText: DefaultText,
    @SerializedName("songDetails")
    val songDetails: List<SongDetailAlarm>,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("alarmShareText")
    val alarmShareText: String? = DefaultValues.alarmShareText,
) {
    companion object { const val TABLE_NAME = "alarm_song_list_model" }
}
