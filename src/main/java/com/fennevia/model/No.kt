package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The "no" answer of a prayer prompt, laid out like SetAlarm: its button text and the deeplink
 * opened on tap. Both stay null when absent from the input.
 */
data class No(
    @field:SerializedName("deeplink")
    var deeplink: String? = null,
    @field:SerializedName("text")
    var text : String? = null
): Serializable
