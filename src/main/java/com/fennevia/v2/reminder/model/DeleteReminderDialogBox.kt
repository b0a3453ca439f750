package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Server-supplied copy and image for the confirmation dialog shown before deleting a reminder.
 */
data class DeleteReminderDialogBox(

	@field:b_2("allow_cta_text")
	val allowCtaText: String? = null,

	@field:b_2("image")
	val image: String? = null,

	@field:b_2("subtitle")
	val subtitle: String? = null,

	@field:b_2("title")
	val title: String? = null,

	@field:b_2("deny_cta_text")
	val denyCtaText: String? = null
) : Serializable
