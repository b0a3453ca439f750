package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a null default, so partial payloads still parse.
 */
data class ButtonInfo(

	@JsonField("icon_url")
	val iconUrl: String? = null,

	@JsonField("cta")
	val cta: Cta? = null,

	@JsonField("button_txt")
	val buttonTxt: String? = null
) : Serializable
