/*
 * Media fields plus a nullable visible flag, each bound by SerializedName to the JSON keys
 * media_type, media_url and visible.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MediaBanner(
    @field:SerializedName("media_type")
    val mediaType: String?,
    @field:SerializedName("media_url")
    val mediaUrl: String?,
    @field:SerializedName("visible")
    val visible: Boolean?
) : Serializable
