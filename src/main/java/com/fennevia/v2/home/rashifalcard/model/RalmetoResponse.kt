package com.fennevia.v2.home.rashifalcard.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level response; the payload sits under the "ralmetoInfo" key.
 */
data class RalmetoResponse(
    @SerializedName("ralmetoInfo") var ralmetoInfo: RalmetoInfo? = RalmetoInfo()
)
