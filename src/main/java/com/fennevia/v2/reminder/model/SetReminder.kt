/*
 * Holds the set-reminder labels read by Gson, along with a list of ReminderAction entries and
 * nested snackbar and permission sheet objects.
 */
package com.fennevia.v2.reminder.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so absent keys stay null and callers must handle a null actions
 * list as well as an empty one. It implements Serializable because RemindersMetadata serializes
 * the instance it holds.
 */
data class SetReminder (
	@SerializedName("actions_bottom_sheet_header")
	val actionsBottomSheetHeader: String? = null,
	@SerializedName("select_time")
	val selectTime: String? = null,
	@SerializedName("no_days_selected_snack_bar")
	val noDaysSelectedSnackBar: NoDaysSelectedSnackBar? = null,
	@SerializedName("header")
	val header: String? = null,
	@SerializedName("select_days")
	val selectDays: String? = null,
	@SerializedName("select_all_days")
	val selectAllDays: String? = null,
	@SerializedName("select_action")
	val selectAction: String? = null,
	@SerializedName("permission_bottom_sheet")
	val permissionBottomSheet: PermissionBottomSheet? = null,
	@SerializedName("save_cta_text")
	val saveCtaText: String? = null,
	@SerializedName("actions")
	val actions: List<ReminderAction>? = null,
  @SerializedName("enable_vibration_text")
  val enableVibrationText: String? = null,
) : Serializable
