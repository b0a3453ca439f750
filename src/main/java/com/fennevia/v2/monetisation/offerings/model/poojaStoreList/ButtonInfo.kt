/*
 * A Gson-mapped button with an optional icon URL, button text and a CTA object taken from the
 * orderStatus model under the alias Cta.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ButtonInfo(

	@SerializedName("icon_url")
	val iconUrl: String? = null,

	@SerializedName("cta")
	val cta: Cta? = null,

	@SerializedName("button_txt")
	val buttonTxt: String? = null
) : Serializable
