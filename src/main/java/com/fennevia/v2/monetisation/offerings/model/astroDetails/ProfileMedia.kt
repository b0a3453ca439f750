package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields default to null; visible being null is distinct from false.
 */
data class ProfileMedia(
    @JsonField("visible")
    val visible: Boolean? = null,
    @JsonField("media_type")
    val mediaType: String? = null,
    @JsonField("media_url")
    val mediaUrl: String? = null
) : Serializable
