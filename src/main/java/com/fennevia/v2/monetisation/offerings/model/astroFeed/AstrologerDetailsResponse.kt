package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * primaryId has no SerializedName name and no default, so every construction must pass it explicitly,
 * even as null.
 */
data class AstrologerDetailsResponse(

    val primaryId: Int?,

    @SerializedName("agent_id")
    val agentId: String? = null,

    @SerializedName("call_id")
    val callId: String? = null,

    @SerializedName("call_meta_data")
    val callMetaData: CallMetaData? = null,

    @SerializedName("card_meta_data")
    val astroCallInfoCardMetadata: AstroCallInfoCardMetadata? = null
) : Serializable {
    companion object {
        /**
         * Key string for passing this model, which is Serializable, between components.
         */
        const val ASTRO_DETAILS_MODEL = "astro_details_model"
    }
}
