/*
 * Mirrors Media field for field; it is the element type that MediaList carries in its media list.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MediaItem(
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("media_url")
    val mediaUrl: String? = null
) : Serializable
