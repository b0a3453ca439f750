/*
 * Gson-mapped, Serializable section holding a header, a column count and a list of ListItemsItem
 * entries; every field may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ItemListSmall(

	@field:SerializedName("column_count")
	val columnCount: Int? = null,

	@field:SerializedName("header")
	val header: String? = null,

	@field:SerializedName("list_items")
	val listItems: List<ListItemsItem>? = null
):Serializable
