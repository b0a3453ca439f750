/*
 * Same shape as PauseInfo: optional toast and attachment, both defaulting to null.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class PlayInfo(
    @SerializedName("toast")
    val toast: Toast? = null,
    @SerializedName("attachment")
    val attachment: Attachment? = null
)
