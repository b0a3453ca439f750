package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped pair of nullable icon and text strings, both defaulting to null, and Serializable.
 */
data class AllowPermission(

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("text")
	val text: String? = null
) : Serializable
