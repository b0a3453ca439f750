/*
 * Couples an optional attachment with a code that defaults to an empty string.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Middle(
    @SerializedName("attachment")
    var attachment: Attachment? = null,

    @SerializedName("code")
    var code: String? = ""

) : Serializable
