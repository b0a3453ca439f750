package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * A reminder preset from the server; selected days and time are kept as raw strings, and vibration
 * defaults to off.
 */
data class DefaultRemindersItem(

        @field:b_2("selected_days")
        val selectedDays: List<String>? = null,

        @field:b_2("reminder_action_type")
        val reminderActionType: String? = null,

        @field:b_2("time")
        val time: String? = null,

        @field:b_2("is_vibration_enabled")
        var isVibrationEnabled: Boolean = false,

        ) : Serializable
