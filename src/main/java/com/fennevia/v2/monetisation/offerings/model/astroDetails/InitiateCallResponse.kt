/*
 * Serializable model of the reply to starting a call: the call id, a success flag, a message and
 * the agent's status, each mapped from snake_case JSON keys. primaryId has no SerializedName, so
 * Gson matches it to a key named exactly primaryId.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Call initiate response model.
 */
data class InitiateCallResponse(

    val primaryId: Int,

    @SerializedName("call_id")
    val call_id: String? = null,

    @SerializedName("success")
    val success: Boolean? = false,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("agent_status")
    val agent_status: String? = null,
) : Serializable {
    companion object {
        /**
         * Fixed key string held on the companion, so it is reachable as
         * InitiateCallResponse.INITIATE_CALL_RESPONSE_MODEL.
         */
        const val INITIATE_CALL_RESPONSE_MODEL = "initiate_call_response_model"
    }
}
