/*
 * Gson model in which the JSON key promotions fills pujaRecommendations, a nested Promotions
 * block, next to identity and visibility fields.
 */
package com.fennevia.v2.kundali.data.model

import com.google.gson.annotations.SerializedName

data class PoojaRecommendations(
    val identity: String?,
    @SerializedName("promotions") val pujaRecommendations: Promotions?,
    val type: String? = null,
    val visible: Boolean?
)
