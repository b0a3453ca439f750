package com.fennevia.v2.calendar.daily.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON keys "promotions" and "title" are remapped to promotionList and header by the
 * annotations.
 */
data class Promotions(
    @field:JsonField("promotions")
    val promotionList: List<PromotionList>,
    @field:JsonField("title")
    val header: String
)
