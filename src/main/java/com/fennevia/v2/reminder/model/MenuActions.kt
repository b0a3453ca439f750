package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Labels for the change, share and delete entries of a reminder's menu.
 */
data class MenuActions(

	@field:b_2("change")
	val change: String? = null,

	@field:b_2("share")
	val share: String? = null,

	@field:b_2("delete")
	val delete: String? = null
) : Serializable
