package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import com.fennevia.v2.monetisation.offerings.model.storeList.Tag
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field but tags is bound to a JSON key; tags has no SerializedName and keeps its name. It must
 * stay Serializable, as must every nested type, for the containing models to serialize.
 */
data class ListItemsItem(

	@field:SerializedName("store_id")
	val storeId: String? = null,

	@field:SerializedName("inventory_id")
	val inventoryId: String? = null,

	@field:SerializedName("sub_title")
	val subTitle: String? = null,

	@field:SerializedName("image_url")
	val imageUrl: String? = null,

	@field:SerializedName("deeplink")
	val deeplink: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("cover_media")
	val coverMedia: CoverMedia? = null,

	@field:SerializedName("cta")
	val cta: Cta? = null,

	@field:SerializedName("process_date")
	val processDate: String? = null,

	@field:SerializedName("meta_data")
	val metaData: MetaData? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("location")
	val location: String? = null,

	@field:SerializedName("tag")
	val tag: Tag? = null,

	val tags:List<String>?=null,

	@field:SerializedName("metrics")
	val metrics: Metrics? = null
):Serializable
