/*
 * Gson-mapped, serializable pair of an attachment's type and path, both nullable.
 */
package com.fennevia.notifa.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Attachment(
    @SerializedName("attachment_type")
    val attachmentType: String?,
    @SerializedName("attachment_path")
    val attachmentPath: String?,
):Serializable
