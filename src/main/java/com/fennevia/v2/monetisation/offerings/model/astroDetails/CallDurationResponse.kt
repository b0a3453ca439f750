/*
 * Gson model of a call-duration reply with status, duration, code and message; every field is
 * nullable, so callers must handle absent values.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName

data class CallDurationResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)
