package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * A missing media_items key gives null, not an empty list.
 */
data class MediaCards(

	@field:JsonField("media_items")
	val mediaItems: List<MediaItemsItem>? = null,

	@field:JsonField("header")
	val header: String? = null
):Serializable
