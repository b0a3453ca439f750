/*
 * Gson model for one promotion entry with media type and URL, a deeplink, a description and an
 * optional call to action, typed as OfferingsCta through the Cta import alias.
 */
package com.fennevia.v2.kundali.data.model

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import com.google.gson.annotations.SerializedName

data class PromotionList(
    @SerializedName("media_type") val mediaType: String?,
    @SerializedName("media_url") val mediaUrl: String?,
    @SerializedName("deeplink") val deeplink: String?,
    val description: String?,
    val cta: Cta?

)
