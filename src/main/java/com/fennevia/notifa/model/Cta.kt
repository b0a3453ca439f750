package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The "cta" block of a notification: its button text, where it leads (action_attr.deeplink) and
 * the key/value pairs sent with its click event.
 */
data class Cta(
    @field:SerializedName("text") val text: String?,
    @field:SerializedName("action_attr") val actionAttr: ActionAttr?,
    @field:SerializedName("event_attr") val eventAttr: List<EventAttr>?,
) : Serializable
