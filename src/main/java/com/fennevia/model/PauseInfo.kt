package com.fennevia.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both parts are optional; a pause may carry a toast, an attachment, neither, or both.
 */
data class PauseInfo(
    @JsonField("toast")
    val toast: Toast? = null,
    @JsonField("attachment")
    val attachment: Attachment? = null
)
