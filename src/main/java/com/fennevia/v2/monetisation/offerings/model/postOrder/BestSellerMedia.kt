/*
 * Holds a media type and URL that Gson maps from the media_type and media_url keys.
 */
package com.fennevia.v2.monetisation.offerings.model.postOrder

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BestSellerMedia(
    @SerializedName("media_type") val mediaType: String?,
    @SerializedName("media_url") val mediaUrl: String?
):Serializable
