package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Coordinates are kept as strings, defaulting to empty when none are known.
 */
data class CoordinatesData(
    @JsonField("latitude") val latitude: String = "",
    @JsonField("longitude") val longitude: String = ""
)
