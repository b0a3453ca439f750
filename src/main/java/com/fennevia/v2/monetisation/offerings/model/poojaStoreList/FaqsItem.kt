/*
 * A Gson-mapped FAQ entry; position is a String, so sorting by it directly puts "10" before "2".
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class FaqsItem(

	@SerializedName("question")
	val question: String? = null,

	@SerializedName("answer")
	val answer: String? = null,

	@SerializedName("position")
	val position: String? = null
) : Serializable
