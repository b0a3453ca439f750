/*
 * Describes what a reminder does, mapped from snake_case JSON keys by Gson's SerializedName
 * annotations.
 */
package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent keys stay null; only toastMessage can be reassigned.
 */
data class ReminderAction(

	@SerializedName("notification") val notification: Notification? = null,

	@SerializedName("deeplink") val deeplink: String? = null,

	@SerializedName("icon") val icon: String? = null,

	@SerializedName("selected_icon") val selectedIcon: String? = null,

	@SerializedName("title") val title: String? = null,

	@SerializedName("type") val type: String? = null,

    @SerializedName("toast_message") var toastMessage: String? = null

) : Serializable
