package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields are nullable, so a payload missing any scroll or warning key still maps;
 * callers must handle null.
 */
data class OrderStatusMetaData(
	@JsonField("scroll_to_latest_update")
	val scrollToLatestUpdate: Boolean?,
	@JsonField("scroll_store_info")
	val scrollStoreInfo:Boolean?,
	@JsonField("warning_meta_data")
	val warningMetaData:WarningMetaData?
):Serializable
