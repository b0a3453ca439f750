/*
 * Request body with call and room ids and a start time; start_time defaults to 0L, not null, when
 * omitted.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName

data class StartCallRequest(

    @SerializedName("call_id")
    val call_id: String? = null,

    @SerializedName("start_time")
    val start_time: Long? = 0L,

    @SerializedName("room_id")
    val room_id: String? = null

)
