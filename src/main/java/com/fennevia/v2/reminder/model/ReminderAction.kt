package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default, so a payload missing any key still builds; only
 * toastMessage can change afterwards.
 */
data class ReminderAction(

	@b_2("notification") val notification: Notification? = null,

	@b_2("deeplink") val deeplink: String? = null,

	@b_2("icon") val icon: String? = null,

	@b_2("selected_icon") val selectedIcon: String? = null,

	@b_2("title") val title: String? = null,

	@b_2("type") val type: String? = null,

    @b_2("toast_message") var toastMessage: String? = null

) : Serializable
