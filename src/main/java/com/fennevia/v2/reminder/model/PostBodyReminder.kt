/*
 * Gson writes these fields under snake_case keys like selected_days; unlike the sibling models it
 * is not Serializable.
 */
package com.fennevia.v2.reminder.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson by default leaves null fields out of its JSON.
 */
data class PostBodyReminder(

    @field:SerializedName("reminder_time")
    val reminderTime: String? = null,

    @field:SerializedName("is_enabled")
    val isEnabled: Boolean? = null,

    @field:SerializedName("reminder_timestamp")
    val reminderTimestamp: Long? = null,

    @field:SerializedName("selected_days")
    val selectedDays: List<String>? = null,

    @field:SerializedName("action_type")
    val actionType: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("action_deeplink")
    val actionDeeplink: String? = null
)
