package com.fennevia.alarm.model

import defaults.DefaultValues
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only alarmShareText has a default; every other field must be supplied on construction.
 */
data class AlarmSongListModel(
    @JsonField("id")
    val id: Int,
    @JsonField("alarms")
    val alarms: List<Alarm>,
    @JsonField("defaultAlarms")
    val defaultAlarms: List<DefaultAlarm>,
    @JsonField("defaultText")
    val defaultText: DefaultText,
    @JsonField("songDetails")
    val songDetails: List<SongDetailAlarm>,
    @JsonField("userId")
    val userId: String,
    @JsonField("alarmShareText")
    val alarmShareText: String? = DefaultValues.alarmShareText,
) {
    /**
     * Table name kept as a constant so queries and schema share one spelling.
     */
    companion object { const val TABLE_NAME = "alarm_song_list_model" }
}
