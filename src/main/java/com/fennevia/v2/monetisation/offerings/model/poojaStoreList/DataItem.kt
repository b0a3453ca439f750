package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A pair of an icon and an info text, both optional.
 */
data class DataItem(

	@JsonField("icon")
	val icon: String? = null,

	@JsonField("info")
	val info: String? = null
) : Serializable
