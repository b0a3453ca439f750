package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields stay null when absent from the input.
 */
data class SetAlarm(
    @field:JsonField("deeplink")
    var deeplink: String? = null,
    @field:JsonField("text")
    var text : String? = null
): Serializable
