/*
 * Models one media section of an order as a Gson-mapped, serializable value; the JSON key
 * inventory_id fills inventoryId, and only name is declared nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class OrderMedia(
	val description: String,
	val header: String,
	val name:String?,
	val media: Media,
	val meta_data: MetaDataXX,
	val section_icon_url: String,
	@SerializedName("inventory_id")
	val inventoryId:String
):Serializable
