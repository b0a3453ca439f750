package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Text fields default to empty strings; coordinates have no default and must always be supplied.
 */
data class GeoLocationData(

    @JsonField("continent")
    val continent: String = "",

    @JsonField("sub_continent")
    val subContinent: String = "",

    @JsonField("country")
    val country: String = "",

    @JsonField("state")
    val state: String = "",

    @JsonField("city")
    val city: String = "",

    @JsonField("coordinates")
    val coordinatesData: CoordinatesData,
)
