/*
 * Pairs an optional icon string with optional text, read by Gson from the keys icon and text.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Time (
    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("text")
    val text: String? = null
) : Serializable
