package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so a payload missing any key still maps; callers must null-check
 * each.
 */
data class MannatMedia(
    @JsonField("visible")
    val visible: Boolean? = null,
    @JsonField("media_type")
    val mediaType: String? = null,
    @JsonField("deeplink")
    val deeplink: String? = null,
    @JsonField("media_url")
    val mediaUrl: String? = null
) : Serializable
