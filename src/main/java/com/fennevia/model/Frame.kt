/*
 * Gson-mapped type and url pair, both nullable and unset by default.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Frame(
    @SerializedName("type") var type: String? = null,
    @SerializedName("url") var url: String? = null
): Serializable
