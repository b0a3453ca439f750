/*
 * Gson-mapped payload that pairs the zodiac list with predictions and an update-time string.
 */
package com.fennevia.v2.home.rashifalcard.model

import com.google.gson.annotations.SerializedName
import com.fennevia.v2.ralmeto.model.Zodiac as Zodiacs

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and missing keys
 * keep these defaults.
 */
data class RalmetoData(
    @SerializedName("zodiacs") var zodiacs: ArrayList<Zodiacs> = ArrayList(),
    @SerializedName("predictions") var predictions: Predictions? = Predictions(),
    @SerializedName("updatedAt") var updatedAt: String? = null
)
