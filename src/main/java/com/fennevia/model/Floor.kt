/*
 * Gson-mapped pairing of an optional attachment with a code string, both mutable.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Floor(
    @SerializedName("attachment") var attachment: Attachment? = null,
    @SerializedName("code") var code: String? = ""
): Serializable
