/*
 * Gson-mapped section pairing a header with one item, read from either the store or store_info
 * key; listItems is mutable.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ListItemLarge(

	@field:SerializedName("header")
	val header: String? = null,

	@field:SerializedName(value = "store", alternate = ["store_info"])
	var listItems: ListItemsItem? = null
):Serializable
