/*
 * A Gson-mapped, Serializable holder for an optional deeplink read from "deeplink".
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ActionAttr(

	@SerializedName("deeplink")
	val deeplink: String? = null
) : Serializable
