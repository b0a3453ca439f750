package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable; a media entry may arrive without a type or URL.
 */
data class Media(
    @JsonField("media_type") val mediaType: String?,
    @JsonField("media_url") val mediaUrl: String?,
)
