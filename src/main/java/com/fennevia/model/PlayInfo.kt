package com.fennevia.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Same shape as PauseInfo; both toast and attachment are optional and default to null.
 */
data class PlayInfo(
    @JsonField("toast")
    val toast: Toast? = null,
    @JsonField("attachment")
    val attachment: Attachment? = null
)
