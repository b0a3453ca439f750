/*
 * Pairs a media type with its URL, read from snake_case keys.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ShareMedia(

    @SerializedName("media_type")
    val mediaType: String? = null,

    @SerializedName("media_url")
    val mediaUrl: String? = null

): Serializable
