/*
 * Gson-mapped description of one media asset: its type as a free string, its URL and its
 * thumbnail, each null when absent.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Media(

	@field:SerializedName("media_type")
	val mediaType: String? = null,

	@field:SerializedName("media_url")
	val mediaUrl: String? = null,

	@field:SerializedName("media_thumbnail")
	val mediaThumbnail: String? = null
):Serializable
