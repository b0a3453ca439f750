package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so a missing key leaves it null; callers must handle a null column
 * count, header or list.
 */
data class ItemListSmall(

	@field:JsonField("column_count")
	val columnCount: Int? = null,

	@field:JsonField("header")
	val header: String? = null,

	@field:JsonField("list_items")
	val listItems: List<ListItemsItem>? = null
):Serializable
