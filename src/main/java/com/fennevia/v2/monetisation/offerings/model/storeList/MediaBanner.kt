package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Visible is nullable here, unlike CtaMedia, so callers must pick a default for null.
 */
data class MediaBanner(
    @field:JsonField("media_type")
    val mediaType: String?,
    @field:JsonField("media_url")
    val mediaUrl: String?,
    @field:JsonField("visible")
    val visible: Boolean?
) : Serializable
