/*
 * Gson model for one review, mapping snake_case JSON keys such as user_image_url onto camelCase
 * properties.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

 /**
  * Every field defaults to null, so JSON with any subset of keys still deserialises.
  */
 data class ReviewsItem(

	@SerializedName("store_id") val storeId: String? = null,
	@SerializedName("user_image_url") val userImageUrl: String? = null,
	@SerializedName("user_name") val userName: String? = null,
	@SerializedName("review") val review: String? = null,
	@SerializedName("rating") val rating: Float? = null,
	@SerializedName("id") val id: String? = null,
	@SerializedName("position") val position: Int? = null


):Serializable
