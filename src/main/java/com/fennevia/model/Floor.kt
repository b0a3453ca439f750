package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable even though code defaults to an empty string, so readers must still
 * handle null.
 */
data class Floor(
    @JsonField("attachment") var attachment: Attachment? = null,
    @JsonField("code") var code: String? = ""
): Serializable
