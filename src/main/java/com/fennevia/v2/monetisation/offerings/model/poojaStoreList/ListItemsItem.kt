package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import com.fennevia.v2.monetisation.offerings.model.storeList.Tag
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field but tags is bound to a JSON key; tags has no JsonField and keeps its name. It must
 * stay Serializable, as must every nested type, for the containing models to serialize.
 */
data class ListItemsItem(

	@field:JsonField("store_id")
	val storeId: String? = null,

	@field:JsonField("inventory_id")
	val inventoryId: String? = null,

	@field:JsonField("sub_title")
	val subTitle: String? = null,

	@field:JsonField("image_url")
	val imageUrl: String? = null,

	@field:JsonField("deeplink")
	val deeplink: String? = null,

	@field:JsonField("title")
	val title: String? = null,

	@field:JsonField("cover_media")
	val coverMedia: CoverMedia? = null,

	@field:JsonField("cta")
	val cta: Cta? = null,

	@field:JsonField("process_date")
	val processDate: String? = null,

	@field:JsonField("meta_data")
	val metaData: MetaData? = null,

	@field:JsonField("description")
	val description: String? = null,

	@field:JsonField("location")
	val location: String? = null,

	@field:JsonField("tag")
	val tag: Tag? = null,

	val tags:List<String>?=null,

	@field:JsonField("metrics")
	val metrics: Metrics? = null
):Serializable
