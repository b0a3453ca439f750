/*
 * Gson model: a header plus a list of reviews.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

 /**
  * Missing keys stay null; list entries may be null.
  */
 data class Reviews(

	@SerializedName("reviews") val reviews: List<ReviewsItem?>? = null,
	@SerializedName("header") val header: String? = null
): Serializable
