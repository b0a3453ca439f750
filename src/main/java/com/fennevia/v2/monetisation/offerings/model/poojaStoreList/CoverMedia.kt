/*
 * A Gson-mapped, Serializable cover media entry with a type, URL and thumbnail, each null when
 * absent.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CoverMedia(

	@SerializedName(value = "media_type", alternate = ["type"])
	val mediaType: String? = null,

	@SerializedName("media_url")
	val mediaUrl: String? = null,

	@SerializedName("media_thumbnail")
	val mediaThumbnail: String? = null
) : Serializable
