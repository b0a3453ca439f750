package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The media type is read from "media_type", or from "type" when that key is used instead.
 */
data class CoverMedia(

	@JsonField(value = "media_type", alternate = ["type"])
	val mediaType: String? = null,

	@JsonField("media_url")
	val mediaUrl: String? = null,

	@JsonField("media_thumbnail")
	val mediaThumbnail: String? = null
) : Serializable
