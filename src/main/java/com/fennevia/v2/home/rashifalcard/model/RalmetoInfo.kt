/*
 * Gson-mapped wrapper that holds the RalmetoData payload under the "data" key.
 */
package com.fennevia.v2.home.rashifalcard.model

import com.google.gson.annotations.SerializedName

data class RalmetoInfo(
    @SerializedName("data") var data: RalmetoData? = RalmetoData()
)
