/*
 * Holds one call record that Gson parses from JSON, with duration and charge kept as strings;
 * every field is nullable and defaults to null, so a missing key leaves that field null.
 */
package com.fennevia.v2.monetisation.offerings.model.getCall

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GetCallResponse(
    @SerializedName("duration")
    val duration: String? = null,

@SerializedName("charge")
val charge: String? = null,

@SerializedName("agent_id")
val agentId: String? = null,

@SerializedName("user_id")
val userId: String? = null,

@SerializedName("id")
val id: String? = null,

@SerializedName("status")
val status: String? = null
) : Serializable
