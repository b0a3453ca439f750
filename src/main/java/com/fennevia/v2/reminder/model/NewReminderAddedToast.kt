package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so a payload missing "icon" or "text" still deserializes.
 */
data class NewReminderAddedToast(
    @field:JsonField("icon")
    val icon: String? = null,

    @field:JsonField("text")
    val text: String? = null
) : Serializable
