/*
 * Gson-mapped type and url strings of an attachment, both nullable and mutable.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Attachment(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("url")
    var url: String? = null
) : Serializable
