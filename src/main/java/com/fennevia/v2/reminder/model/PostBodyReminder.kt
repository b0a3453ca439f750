package com.fennevia.v2.reminder.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike the other models this is not Serializable; every field is nullable, so any subset of keys
 * can be sent or omitted.
 */
data class PostBodyReminder(

    @field:JsonField("reminder_time")
    val reminderTime: String? = null,

    @field:JsonField("is_enabled")
    val isEnabled: Boolean? = null,

    @field:JsonField("reminder_timestamp")
    val reminderTimestamp: Long? = null,

    @field:JsonField("selected_days")
    val selectedDays: List<String>? = null,

    @field:JsonField("action_type")
    val actionType: String? = null,

    @field:JsonField("id")
    val id: String? = null,

    @field:JsonField("action_deeplink")
    val actionDeeplink: String? = null
)
