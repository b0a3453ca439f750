/*
 * Pairs an agent id string with an integer user id for Gson to serialize.
 */
package com.fennevia.v2.monetisation.offerings.model.postAstroDetails

import com.google.gson.annotations.SerializedName

data class PostAstroDetailsBody(
    @SerializedName("agent_id") val agentId: String?,
    @SerializedName("user_id") val userId: Int?
)
