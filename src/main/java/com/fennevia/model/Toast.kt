package com.fennevia.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are optional, so a toast may lack an icon or text.
 */
data class Toast(
    @JsonField("icon") val icon: Attachment? = null,
    @JsonField("text") val text: String? = null
)
