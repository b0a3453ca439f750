package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

 /**
  * All fields are nullable with null defaults, so absent keys never fail parsing; position and
  * rating stay null rather than zero when missing.
  */
 data class ReviewsItem(

	@b_2("store_id") val storeId: String? = null,
	@b_2("user_image_url") val userImageUrl: String? = null,
	@b_2("user_name") val userName: String? = null,
	@b_2("review") val review: String? = null,
	@b_2("rating") val rating: Float? = null,
	@b_2("id") val id: String? = null,
	@b_2("position") val position: Int? = null


):Serializable
