/*
 * Gson model pairing an optional Toast and Attachment, each defaulting to null.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class PauseInfo(
    @SerializedName("toast")
    val toast: Toast? = null,
    @SerializedName("attachment")
    val attachment: Attachment? = null
)
