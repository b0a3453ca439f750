/*
 * Groups MediaItem entries under a header and a size read from JSON, with size kept as a String
 * rather than a number.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MediaList(
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("media")
    val media: List<MediaItem>? = null
) : Serializable
