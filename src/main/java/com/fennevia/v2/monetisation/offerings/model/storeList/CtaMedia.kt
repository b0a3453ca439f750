/*
 * Gson fills these from the JSON keys media_type and media_url; visible is a non-null Boolean,
 * unlike in MediaBanner.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CtaMedia(
    @field:SerializedName("media_type") val mediaType: String?,
    @field:SerializedName("media_url") val mediaUrl: String?,
    val visible: Boolean
) : Serializable
