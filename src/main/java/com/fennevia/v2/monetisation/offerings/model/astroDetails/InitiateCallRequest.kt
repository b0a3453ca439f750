package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName

/**
 * Init a new call request for the given user.
 */
data class InitiateCallRequest(

    @SerializedName("user_id")
    val user_id: String? = null,

    @SerializedName("agent_id")
    val agent_id: String? = null,

    @SerializedName("profile_id")
    val profile_id: String? = null,
)
