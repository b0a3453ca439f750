package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Code defaults to an empty string rather than null when the key is missing.
 */
data class Middle(
    @b_2("attachment")
    var attachment: Attachment? = null,

    @b_2("code")
    var code: String? = ""

) : Serializable
