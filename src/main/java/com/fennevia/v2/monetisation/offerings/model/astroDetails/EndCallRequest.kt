package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName as b_2

/**
 * end_time defaults to 0 when not given, so an omitted time is sent as 0.
 */
data class EndCallRequest(
    @b_2("call_id")
    val call_id: String? = null,
    @b_2("end_time")
    val end_time: Long? = 0,
    @b_2("room_id")
    val room_id: String? = null
)
