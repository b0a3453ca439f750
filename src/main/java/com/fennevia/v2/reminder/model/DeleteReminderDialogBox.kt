package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Holds the strings for a delete-reminder dialog, read from snake_case JSON keys: title, subtitle,
 * image, allow_cta_text and deny_cta_text, each nullable and defaulting to null.
 */
data class DeleteReminderDialogBox(

	@field:SerializedName("allow_cta_text")
	val allowCtaText: String? = null,

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("subtitle")
	val subtitle: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("deny_cta_text")
	val denyCtaText: String? = null
) : Serializable
