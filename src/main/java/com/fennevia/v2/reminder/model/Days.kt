package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Maps a JSON object keyed by capitalized weekday names such as "Monday" to one nullable string
 * per day; any day missing from the JSON stays null.
 */
data class Days(

	@field:SerializedName("Thursday")
	val thursday: String? = null,

	@field:SerializedName("Friday")
	val friday: String? = null,

	@field:SerializedName("Sunday")
	val sunday: String? = null,

	@field:SerializedName("Wednesday")
	val wednesday: String? = null,

	@field:SerializedName("Tuesday")
	val tuesday: String? = null,

	@field:SerializedName("Saturday")
	val saturday: String? = null,

	@field:SerializedName("Monday")
	val monday: String? = null
) : Serializable
