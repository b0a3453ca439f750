/*
 * Carries a deeplink and a text string, both nullable, read from same-named JSON keys.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SetAlarm(
    @field:SerializedName("deeplink")
    var deeplink: String? = null,
    @field:SerializedName("text")
    var text : String? = null
): Serializable
