package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable, so a missing type or path must be checked before use.
 */
data class Attachment(
    @JsonField("attachment_type")
    val attachmentType: String?,
    @JsonField("attachment_path")
    val attachmentPath: String?,
):Serializable
