/*
 * Gson-mapped card entry with a title, a subtitle and one nested Media object, all nullable and
 * Serializable along with their container.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MediaItemsItem(

	@field:SerializedName("sub_title")
	val subTitle: String? = null,

	@field:SerializedName("media")
	val media: Media? = null,

	@field:SerializedName("title")
	val title: String? = null
):Serializable
