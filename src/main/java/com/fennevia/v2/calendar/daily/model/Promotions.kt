/*
 * Gson fills promotionList from the JSON key "promotions" and header from "title".
 */
package com.fennevia.v2.calendar.daily.model

import com.google.gson.annotations.SerializedName

data class Promotions(
    @field:SerializedName("promotions")
    val promotionList: List<PromotionList>,
    @field:SerializedName("title")
    val header: String
)
