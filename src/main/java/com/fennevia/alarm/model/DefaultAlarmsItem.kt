/*
 * Gson fills these properties from the JSON keys alarm_days, song_detail and alarm_time.
 */
package com.fennevia.alarm.model

import com.fennevia.v2.musicplayer.model.SongDetail
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a missing key leaves it null.
 */
data class DefaultAlarmsItem(

	@field:SerializedName("alarm_days")
	val alarmDays: List<String>? = null,

	@field:SerializedName("song_detail")
	val songDetail: SongDetail? = null,

	@field:SerializedName("alarm_time")
	val alarmTime: String? = null
)
