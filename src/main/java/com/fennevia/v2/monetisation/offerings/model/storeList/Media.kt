/*
 * Gson maps the media_type and media_url JSON keys here; unlike MediaBanner, it has no visible
 * flag.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Media(
    @field:SerializedName("media_type")
    val mediaType: String?,
    @field:SerializedName("media_url")
    val mediaUrl: String?
) : Serializable
