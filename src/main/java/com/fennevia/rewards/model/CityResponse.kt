/*
 * Gson target for a city reply: JSON "all" fills suggestions, "favourite" fills favourite.
 */
package com.fennevia.rewards.model

import com.google.gson.annotations.SerializedName

data class CityResponse(
    @SerializedName("all")
    val suggestions: List<CityModel>,
    @SerializedName("favourite")
    val favourite: List<CityModel>
)
