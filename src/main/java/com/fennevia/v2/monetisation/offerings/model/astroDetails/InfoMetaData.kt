/*
 * Serializable Gson model for an info element: an icon URL, display text and a visibility flag
 * that stays null, not false, when the JSON lacks it.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InfoMetaData(

	@field:SerializedName("icon_url")
	val iconUrl: String? = null,

	@field:SerializedName("visible")
	val visible: Boolean? = null,

	@field:SerializedName("info_text")
	val infoText: String? = null
): Serializable
