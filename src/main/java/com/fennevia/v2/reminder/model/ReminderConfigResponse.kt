package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only timeStamp has no default, so it must always be supplied.
 */
data class ReminderConfigResponse(

	val id: Long = 0,

	@b_2("metadata")
	val remindersMetadata: RemindersMetadata? = null,

	@b_2("default_reminders")
	val defaultReminders: List<DefaultRemindersItem>? = null,

    var timeStamp: String

) : Serializable
