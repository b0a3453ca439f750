/*
 * A Gson-mapped FAQ section with a header and its FaqsItem list, either null when absent.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Faqs(

	@SerializedName("faqs")
	val faqs: List<FaqsItem>? = null,

	@SerializedName("header")
	val header: String? = null
) : Serializable
