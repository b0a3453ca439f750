package com.fennevia.v2.monetisation.offerings.model.storeList

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Serialization also requires Cta to be Serializable. Every field may be null.
 */
data class ButtonInfo(
    @b_2("button_txt") val buttonTxt: String?,
    val cta: Cta?,
    @b_2("icon_url") val iconUrl: String?
) : Serializable
