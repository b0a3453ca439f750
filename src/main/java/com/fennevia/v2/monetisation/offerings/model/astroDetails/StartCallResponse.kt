/*
 * Maps call_id and duration; duration defaults to 0 but may still be null.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName

data class StartCallResponse(
    @SerializedName("call_id")
    val call_id: String? = null,

    @SerializedName("duration")
    val duration: Int? = 0,
)
