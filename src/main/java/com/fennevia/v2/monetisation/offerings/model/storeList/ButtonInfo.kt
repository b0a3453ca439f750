/*
 * Holds a button label, icon URL and cta, each nullable; Gson reads button_txt and icon_url as the
 * JSON keys.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ButtonInfo(
    @SerializedName("button_txt") val buttonTxt: String?,
    val cta: Cta?,
    @SerializedName("icon_url") val iconUrl: String?
) : Serializable
