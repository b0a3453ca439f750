package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so a payload missing any key still parses; callers must null-check
 * before use.
 */
data class Media(
    @JsonField("visible")
    val visible: Boolean? = null,
    @JsonField("media_type")
    val mediaType: String? = null,
    @JsonField("media_url")
    val mediaUrl: String? = null
) : Serializable
