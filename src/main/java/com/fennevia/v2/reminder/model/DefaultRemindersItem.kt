package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped reminder preset with selected day names, an action type and a time as strings, plus
 * the only mutable field, a vibration flag that defaults to false.
 */
data class DefaultRemindersItem(

        @field:SerializedName("selected_days")
        val selectedDays: List<String>? = null,

        @field:SerializedName("reminder_action_type")
        val reminderActionType: String? = null,

        @field:SerializedName("time")
        val time: String? = null,

        @field:SerializedName("is_vibration_enabled")
        var isVibrationEnabled: Boolean = false,

        ) : Serializable
