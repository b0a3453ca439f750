/*
 * Serializable Gson model holding one mutable text field, null by default.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PillInfo(
    @SerializedName("text")
    var text: String? = null
) : Serializable
