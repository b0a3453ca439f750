/*
 * Serializable Gson model that wraps a single image URL, which is null when absent.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Icon(

	@field:SerializedName("url")
	val url: String? = null
): Serializable
