/*
 * Pairs an optional icon string with optional text, each mapped from its same-named JSON key.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("text")
    val text: String? = null,
): Serializable
