/*
 * A Gson-mapped, Serializable wrapper for a single nullable icon URL.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Icon(

	@SerializedName("url")
	val url: String? = null,

) : Serializable
