/*
 * Models the bill section of an order status as a Gson-mapped, Java-serializable value; the three
 * amounts are nullable, so JSON without those keys leaves them null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class OrderBill(
	val bill: Bill,
	val description: String,
	val header: String,
	val meta_data: MetaDataX,
	val section_icon_url: String,
	@SerializedName("base_amount")
	val baseAmount:Double?,
	@SerializedName("total_amount")
	val totalAmount:Double?,
	val amount:Double?
): Serializable
