/*
 * A Gson-mapped media entry with a thumbnail, type, media URL and deeplink, all nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class InfoMediaItem(

	@SerializedName("thumbnail")
	val thumbnail: String? = null,

	@SerializedName(value = "media_type", alternate = ["type"])
	val mediaType: String? = null,

	@SerializedName("deeplink")
	val deeplink: String? = null,

	@SerializedName("media_url")
	val mediaUrl: String? = null
) : Serializable
