package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A wrapper for a single optional icon URL.
 */
data class Icon(

	@JsonField("url")
	val url: String? = null,

) : Serializable
