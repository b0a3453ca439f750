package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Size and header are kept as strings; media may be null, distinct from an empty list.
 */
data class MediaList(
    @JsonField("size")
    val size: String? = null,
    @JsonField("header")
    val header: String? = null,
    @JsonField("media")
    val media: List<MediaItem>? = null
) : Serializable
