package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Fields default to null when their key is absent.
 */
data class MediaItemsItem(

	@field:JsonField("sub_title")
	val subTitle: String? = null,

	@field:JsonField("media")
	val media: Media? = null,

	@field:JsonField("title")
	val title: String? = null
):Serializable
