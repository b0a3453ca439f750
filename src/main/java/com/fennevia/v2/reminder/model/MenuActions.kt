package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Holds three nullable strings read from the JSON keys change, share and delete, each defaulting
 * to null; the class is Serializable.
 */
data class MenuActions(

	@field:SerializedName("change")
	val change: String? = null,

	@field:SerializedName("share")
	val share: String? = null,

	@field:SerializedName("delete")
	val delete: String? = null
) : Serializable
