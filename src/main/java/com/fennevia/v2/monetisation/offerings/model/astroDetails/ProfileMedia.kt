/*
 * Has the same visible, media_type and media_url shape as Media and MediaItem, and is Serializable
 * so instances can pass through Java serialization.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ProfileMedia(
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("media_type")
    val mediaType: String? = null,
    @SerializedName("media_url")
    val mediaUrl: String? = null
) : Serializable
