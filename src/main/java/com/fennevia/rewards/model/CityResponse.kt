package com.fennevia.rewards.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * JSON keys "all" and "favourite" map to these lists, which are non-null.
 */
data class CityResponse(
    @JsonField("all")
    val suggestions: List<CityModel>,
    @JsonField("favourite")
    val favourite: List<CityModel>
)
