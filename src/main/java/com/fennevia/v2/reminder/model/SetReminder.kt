package com.fennevia.v2.reminder.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Fields map snake_case JSON keys to reminder-setup labels; each defaults to null when the key is
 * absent. Nested types must stay Serializable for this class to serialize.
 */
data class SetReminder (
	@JsonField("actions_bottom_sheet_header")
	val actionsBottomSheetHeader: String? = null,
	@JsonField("select_time")
	val selectTime: String? = null,
	@JsonField("no_days_selected_snack_bar")
	val noDaysSelectedSnackBar: NoDaysSelectedSnackBar? = null,
	@JsonField("header")
	val header: String? = null,
	@JsonField("select_days")
	val selectDays: String? = null,
	@JsonField("select_all_days")
	val selectAllDays: String? = null,
	@JsonField("select_action")
	val selectAction: String? = null,
	@JsonField("permission_bottom_sheet")
	val permissionBottomSheet: PermissionBottomSheet? = null,
	@JsonField("save_cta_text")
	val saveCtaText: String? = null,
	@JsonField("actions")
	val actions: List<ReminderAction>? = null,
  @JsonField("enable_vibration_text")
  val enableVibrationText: String? = null,
) : Serializable
