package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A header with its question list; either may be absent.
 */
data class Faqs(

	@JsonField("faqs")
	val faqs: List<FaqsItem>? = null,

	@JsonField("header")
	val header: String? = null
) : Serializable
