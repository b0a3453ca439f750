/*
 * Groups reminder text and nested option objects that Gson reads from JSON. Each property is bound
 * to its snake_case key through @SerializedName.
 */
package com.fennevia.v2.reminder.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON stays null. reminder_deleted_toast
 * reuses the NewReminderAddedToast type, so both keys must share one shape.
 */
data class RemindersMetadata(
	@SerializedName("delete_reminder_dialog_box")
	val deleteReminderDialogBox: DeleteReminderDialogBox? = null,
	@SerializedName("set_reminder")
	val setReminder: SetReminder? = null,
	@SerializedName("empty_reminder_text")
	val emptyReminderText: String? = null,
	@SerializedName("add_new_reminder_cta_text")
	val addNewReminderCtaText: String? = null,
	@SerializedName("days")
	val days: Days? = null,
	@SerializedName("new_reminder_added_toast")
	val newReminderAddedToast: NewReminderAddedToast? = null,
	@SerializedName("reminder_deleted_toast")
	val reminderDeletedToast: NewReminderAddedToast? = null,
	@SerializedName("menu_actions")
	val menuActions: MenuActions? = null,
	@SerializedName("toast_error_message")
	val toastErrorMessage: String? = null,
	@SerializedName("on_reminder_toast_cta_text")
	val onReminderToastCtaText: String? = null,
	@SerializedName("off_reminder_toast_cta_text")
	val offReminderToastCtaText: String? = null,
) : Serializable
