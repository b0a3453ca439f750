/*
 * Request body to end a call by call and room id; end_time defaults to 0 rather than null.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName

data class EndCallRequest(
    @SerializedName("call_id")
    val call_id: String? = null,
    @SerializedName("end_time")
    val end_time: Long? = 0,
    @SerializedName("room_id")
    val room_id: String? = null
)
