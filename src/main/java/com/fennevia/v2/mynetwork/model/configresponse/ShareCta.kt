package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * isActive is nullable, so absent means neither true nor false; callers choose the default.
 */
data class ShareCta(

    @JsonField("icon_url")
    val iconUrl: String? = null,

    @JsonField("is_active")
    val isActive: Boolean? = null,

    val deeplink: String? = null,

    val text: String? = null

): Serializable
