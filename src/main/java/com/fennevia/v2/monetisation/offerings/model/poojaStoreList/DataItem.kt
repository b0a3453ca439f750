/*
 * A Gson-mapped pair of an icon string and an info text, both nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DataItem(

	@SerializedName("icon")
	val icon: String? = null,

	@SerializedName("info")
	val info: String? = null
) : Serializable
