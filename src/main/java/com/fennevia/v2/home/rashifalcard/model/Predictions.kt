/*
 * Gson-mapped wrapper for the "today" block, which defaults to an empty Today.
 */
package com.fennevia.v2.home.rashifalcard.model

import com.google.gson.annotations.SerializedName

data class Predictions(
    @SerializedName("today") var today: Today? = Today()
)
