/*
 * Holds a banner's media type, URL and deeplink; Gson reads the first two from media_type and
 * media_url.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Banners(
    @SerializedName("media_type") val mediaType: String?,
    @SerializedName("media_url") val mediaUrl: String?,
    val deeplink: String?
) : Serializable
