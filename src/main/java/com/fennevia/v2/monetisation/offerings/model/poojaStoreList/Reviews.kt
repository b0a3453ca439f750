package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

 /**
  * Every field defaults to null, so a payload missing any key still builds; entries in reviews may
  * themselves be null.
  */
 data class Reviews(

	@b_2("reviews") val reviews: List<ReviewsItem?>? = null,
	@b_2("header") val header: String? = null
): Serializable
