/*
 * Gson maps JSON keys icon and text here; missing keys leave fields null.
 */
package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class NewReminderAddedToast(
    @field:SerializedName("icon")
    val icon: String? = null,

    @field:SerializedName("text")
    val text: String? = null
) : Serializable
