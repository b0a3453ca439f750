/*
 * Serializable Gson model for one entry of an info list: an optional header and its body text.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InfoListItem(

	@field:SerializedName("header")
	val header: String? = null,

	@field:SerializedName("text")
	val text: String? = null
): Serializable
