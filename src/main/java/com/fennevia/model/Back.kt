/*
 * Pairs an optional attachment with a code, both filled by Gson from JSON.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Back(

    @SerializedName("attachment")
    var attachment: Attachment? = null,

    @SerializedName("code")
    var code: String? = ""

) : Serializable
