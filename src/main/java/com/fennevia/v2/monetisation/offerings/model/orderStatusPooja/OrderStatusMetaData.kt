/*
 * Carries optional scroll flags and warning details for an order status as a Gson-mapped,
 * serializable value; every field is nullable, so a missing key reads as null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class OrderStatusMetaData(
	@SerializedName("scroll_to_latest_update")
	val scrollToLatestUpdate: Boolean?,
	@SerializedName("scroll_store_info")
	val scrollStoreInfo:Boolean?,
	@SerializedName("warning_meta_data")
	val warningMetaData:WarningMetaData?
):Serializable
