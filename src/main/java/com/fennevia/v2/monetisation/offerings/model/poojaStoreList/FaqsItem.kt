package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The position arrives as a string, so it is not usable for numeric ordering without parsing.
 */
data class FaqsItem(

	@JsonField("question")
	val question: String? = null,

	@JsonField("answer")
	val answer: String? = null,

	@JsonField("position")
	val position: String? = null
) : Serializable
