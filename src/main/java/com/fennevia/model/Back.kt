package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * code defaults to an empty string, unlike attachment, which defaults to null.
 */
data class Back(

    @JsonField("attachment")
    var attachment: Attachment? = null,

    @JsonField("code")
    var code: String? = ""

) : Serializable
