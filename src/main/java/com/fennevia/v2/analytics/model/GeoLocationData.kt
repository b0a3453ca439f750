/*
 * Maps a location JSON object onto fields through Gson, using snake_case keys such as
 * sub_continent.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * Only coordinatesData lacks a default, so every Kotlin construction must pass it while the
 * strings fall back to empty.
 */
data class GeoLocationData(

    @SerializedName("continent")
    val continent: String = "",

    @SerializedName("sub_continent")
    val subContinent: String = "",

    @SerializedName("country")
    val country: String = "",

    @SerializedName("state")
    val state: String = "",

    @SerializedName("city")
    val city: String = "",

    @SerializedName("coordinates")
    val coordinatesData: CoordinatesData,
)
