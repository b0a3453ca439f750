package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields are nullable strings; an absent key stays null.
 */
data class Media(

	@field:JsonField("media_type")
	val mediaType: String? = null,

	@field:JsonField("media_url")
	val mediaUrl: String? = null,

	@field:JsonField("media_thumbnail")
	val mediaThumbnail: String? = null
):Serializable
