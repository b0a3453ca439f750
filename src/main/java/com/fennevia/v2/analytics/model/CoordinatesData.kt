/*
 * Latitude and longitude held as strings, empty by default when constructed in Kotlin.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class CoordinatesData(
    @SerializedName("latitude") val latitude: String = "",
    @SerializedName("longitude") val longitude: String = ""
)
