/*
 * Gson model holding a titled list of PromotionList entries, where the JSON key title fills
 * header.
 */
package com.fennevia.v2.kundali.data.model

import com.google.gson.annotations.SerializedName

data class Promotions(
    @SerializedName("promotions") val promotions: List<PromotionList>? = null,
    @SerializedName("title") val header: String?,
    val show_strip: Boolean?
)
