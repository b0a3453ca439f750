package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields are optional; a missing "cta_text", "icon" or "title" stays null.
 */
data class Notification(
    @field:JsonField("cta_text")
    val ctaText: String? = null,

    @field:JsonField("icon")
    val icon: String? = null,

    @field:JsonField("title")
    val title: String? = null
) : Serializable
