/*
 * A Gson-mapped key/value string pair; both fields stay null when missing from the JSON.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EventAttr(

	@SerializedName("value")
	val value: String? = null,

	@SerializedName("key")
	val key: String? = null
) : Serializable
