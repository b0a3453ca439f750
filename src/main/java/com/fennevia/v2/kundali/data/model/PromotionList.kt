package com.fennevia.v2.kundali.data.model

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import com.google.gson.annotations.SerializedName as JsonField

/**
 * One promotion entry; JSON keys are snake_case, and any field may be null.
 */
data class PromotionList(
    @JsonField("media_type") val mediaType: String?,
    @JsonField("media_url") val mediaUrl: String?,
    @JsonField("deeplink") val deeplink: String?,
    val description: String?,
    val cta: Cta?

)
