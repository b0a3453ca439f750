package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Server text and icon shown when asking the user to allow a permission.
 */
data class AllowPermission(

	@field:b_2("icon")
	val icon: String? = null,

	@field:b_2("text")
	val text: String? = null
) : Serializable
