/*
 * Models an order-update section whose media list is nullable, so callers must null-check
 * order_media before iterating it.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class OrderUpdateMedia(
	val description: String,
	val header: String,
	@SerializedName("order_media")
	val order_media: List<Media>?,
	val section_icon_url: String
):Serializable
