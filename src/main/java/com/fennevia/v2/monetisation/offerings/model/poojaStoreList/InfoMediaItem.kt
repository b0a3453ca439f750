package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The media type accepts either "media_type" or "type"; every field may be null.
 */
data class InfoMediaItem(

	@JsonField("thumbnail")
	val thumbnail: String? = null,

	@JsonField(value = "media_type", alternate = ["type"])
	val mediaType: String? = null,

	@JsonField("deeplink")
	val deeplink: String? = null,

	@JsonField("media_url")
	val mediaUrl: String? = null
) : Serializable
