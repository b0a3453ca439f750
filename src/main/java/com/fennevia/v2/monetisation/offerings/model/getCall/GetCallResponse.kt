package com.fennevia.v2.monetisation.offerings.model.getCall

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a response missing any key still builds; duration and charge
 * stay strings, not numbers.
 */
data class GetCallResponse(
    @b_2("duration")
    val duration: String? = null,

@b_2("charge")
val charge: String? = null,

@b_2("agent_id")
val agentId: String? = null,

@b_2("user_id")
val userId: String? = null,

@b_2("id")
val id: String? = null,

@b_2("status")
val status: String? = null
) : Serializable
