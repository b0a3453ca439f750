package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Maps each weekday name in the server JSON to a string value; any missing day stays null.
 */
data class Days(

	@field:b_2("Thursday")
	val thursday: String? = null,

	@field:b_2("Friday")
	val friday: String? = null,

	@field:b_2("Sunday")
	val sunday: String? = null,

	@field:b_2("Wednesday")
	val wednesday: String? = null,

	@field:b_2("Tuesday")
	val tuesday: String? = null,

	@field:b_2("Saturday")
	val saturday: String? = null,

	@field:b_2("Monday")
	val monday: String? = null
) : Serializable
