package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both type and url may be null; check url before loading the attachment.
 */
data class Attachment(
    @JsonField("type")
    var type: String? = null,
    @JsonField("url")
    var url: String? = null
) : Serializable
