package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so any key may be missing. Serializable lets instances travel
 * where java.io serialization is required.
 */
data class Content(
    @JsonField("background_attachment") var backgroundAttachment: Attachment?=null,
    @JsonField("deeplink") var deeplink: String?=null,
    @JsonField("subtitle") var subtitle: String?=null,
    @JsonField("title") var title: String?=null,
    @JsonField("bg_grad_start_color") var bgGradStartColor: String?=null,
    @JsonField("bg_grad_end_color") var bgGradEndColor: String?=null,
) : Serializable
