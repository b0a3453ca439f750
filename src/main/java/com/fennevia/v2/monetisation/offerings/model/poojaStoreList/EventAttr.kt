package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A key-value pair, with both sides held as nullable strings.
 */
data class EventAttr(

	@JsonField("value")
	val value: String? = null,

	@JsonField("key")
	val key: String? = null
) : Serializable
