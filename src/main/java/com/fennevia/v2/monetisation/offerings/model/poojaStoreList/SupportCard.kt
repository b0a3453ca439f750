/*
 * Gson model for a support card holding an icon URL, title, subtitle and a deeplink string, each
 * read from its JSON key.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

 data class SupportCard(

	@SerializedName("icon_url") val iconUrl: String? = null,
	@SerializedName("sub_title") val subTitle: String? = null,
	@SerializedName("deeplink") val deeplink: String? = null,
	@SerializedName("title") val title: String? = null
): Serializable
