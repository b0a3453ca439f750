/*
 * Gson maps cta_text, icon and title to nullable fields, so partial payloads still parse.
 */
package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Notification(
    @field:SerializedName("cta_text")
    val ctaText: String? = null,

    @field:SerializedName("icon")
    val icon: String? = null,

    @field:SerializedName("title")
    val title: String? = null
) : Serializable
