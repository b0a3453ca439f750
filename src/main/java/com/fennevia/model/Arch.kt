/*
 * Gson-mapped pair of a code and an optional attachment, also Java-serializable.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Arch(
    @SerializedName("attachment")
    var attachment: Attachment? = null,
    @SerializedName("code")
    var code: String? = null
) : Serializable
