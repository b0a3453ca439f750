package com.fennevia.v2.kundali.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Nested "promotions" JSON object maps to pujaRecommendations; every field may be absent.
 */
data class PoojaRecommendations(
    val identity: String?,
    @JsonField("promotions") val pujaRecommendations: Promotions?,
    val type: String? = null,
    val visible: Boolean?
)
