/*
 * Gson-mapped section grouping a header with a list of MediaItemsItem entries; both may be null,
 * so callers must check.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MediaCards(

	@field:SerializedName("media_items")
	val mediaItems: List<MediaItemsItem>? = null,

	@field:SerializedName("header")
	val header: String? = null
):Serializable
