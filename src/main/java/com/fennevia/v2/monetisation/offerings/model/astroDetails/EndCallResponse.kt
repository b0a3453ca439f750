/*
 * Gson model for the reply to ending a call: the call id, and a duration that defaults to zero.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName

data class EndCallResponse(
    @SerializedName("call_id")
    val call_id: String? = null,

    @SerializedName("duration")
    val duration: Long? = 0L
)
