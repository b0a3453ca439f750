package com.fennevia.v2.analytics.model

import json.JsonField

/**
 * Coordinates are kept as strings, defaulting to empty when none are known.
 */
data class CoordinatesData(
    @JsonField("latitude") val latitude: String = "",
    @JsonField("longitude") val longitude: String = ""
)
