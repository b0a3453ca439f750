/*
 * Its properties are var, so the URL, type or thumbnail can be reassigned after Gson parses them.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CoverMedia(
    @SerializedName("media_url") var mediaUrl: String?,
    var type: String?,
    @SerializedName("media_thumbnail") var mediaThumbnail: String?
) : Serializable
