package com.fennevia.v2.reminder.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable and defaults to null, so a payload missing any key still builds; callers
 * must handle absent text. Serializable lets the whole tree be passed between screens.
 */
data class RemindersMetadata(
	@JsonField("delete_reminder_dialog_box")
	val deleteReminderDialogBox: DeleteReminderDialogBox? = null,
	@JsonField("set_reminder")
	val setReminder: SetReminder? = null,
	@JsonField("empty_reminder_text")
	val emptyReminderText: String? = null,
	@JsonField("add_new_reminder_cta_text")
	val addNewReminderCtaText: String? = null,
	@JsonField("days")
	val days: Days? = null,
	@JsonField("new_reminder_added_toast")
	val newReminderAddedToast: NewReminderAddedToast? = null,
	@JsonField("reminder_deleted_toast")
	val reminderDeletedToast: NewReminderAddedToast? = null,
	@JsonField("menu_actions")
	val menuActions: MenuActions? = null,
	@JsonField("toast_error_message")
	val toastErrorMessage: String? = null,
	@JsonField("on_reminder_toast_cta_text")
	val onReminderToastCtaText: String? = null,
	@JsonField("off_reminder_toast_cta_text")
	val offReminderToastCtaText: String? = null,
) : Serializable
