package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

 /**
  * Each field defaults to null; callers must handle a card lacking deeplink or title.
  */
 data class SupportCard(

	@b_2("icon_url") val iconUrl: String? = null,
	@b_2("sub_title") val subTitle: String? = null,
	@b_2("deeplink") val deeplink: String? = null,
	@b_2("title") val title: String? = null
): Serializable
