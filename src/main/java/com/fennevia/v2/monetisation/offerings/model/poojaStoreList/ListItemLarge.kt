package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * listItems is read from "store" or, failing that, "store_info".
 */
data class ListItemLarge(

	@field:JsonField("header")
	val header: String? = null,

	@field:JsonField(value = "store", alternate = ["store_info"])
	var listItems: ListItemsItem? = null
):Serializable
