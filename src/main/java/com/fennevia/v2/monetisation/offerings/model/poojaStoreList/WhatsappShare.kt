package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

 /**
  * Implements Serializable, so ButtonInfo and whatever object media holds must also be
  * serializable when passed along.
  */
 data class WhatsappShare(

	@b_2("sub_header") val subHeader: String? = null,
	@b_2("image_url") val imageUrl: String? = null,
	@b_2("button_info") val buttonInfo: ButtonInfo? = null,
	@b_2("header") val header: String? = null,
	@b_2("media") val media: Any? = null
): Serializable
