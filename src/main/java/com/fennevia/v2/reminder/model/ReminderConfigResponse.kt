/*
 * Carries reminder configuration: metadata, default reminders and a timestamp string.
 */
package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * timeStamp is non-null without a default, unlike the other fields.
 */
data class ReminderConfigResponse(

	val id: Long = 0,

	@SerializedName("metadata")
	val remindersMetadata: RemindersMetadata? = null,

	@SerializedName("default_reminders")
	val defaultReminders: List<DefaultRemindersItem>? = null,

    var timeStamp: String

) : Serializable
