/*
 * Gson model for share content: header, sub-header, image URL and a nested ButtonInfo.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

 /**
  * Because media is typed Any, Gson fills it with whatever JSON arrives: a map, list, string or
  * number.
  */
 data class WhatsappShare(

	@SerializedName("sub_header") val subHeader: String? = null,
	@SerializedName("image_url") val imageUrl: String? = null,
	@SerializedName("button_info") val buttonInfo: ButtonInfo? = null,
	@SerializedName("header") val header: String? = null,
	@SerializedName("media") val media: Any? = null
): Serializable
