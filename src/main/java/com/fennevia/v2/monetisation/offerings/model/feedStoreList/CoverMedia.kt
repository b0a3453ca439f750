/*
 * Holds a cover media entry, with Gson reading mediaUrl and media_thumbnail from their snake_case
 * JSON keys.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CoverMedia(
    @SerializedName("media_url")
    val mediaUrl: String,
    @SerializedName("media_thumbnail")
    val media_thumbnail: String?,
    val type: String,
) : Serializable
