package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * primaryId has no JsonField name and no default, so every construction must pass it explicitly,
 * even as null.
 */
data class AstrologerDetailsResponse(

    val primaryId: Int?,

    @JsonField("agent_id")
    val agentId: String? = null,

    @JsonField("call_id")
    val callId: String? = null,

    @JsonField("call_meta_data")
    val callMetaData: CallMetaData? = null,

    @JsonField("card_meta_data")
    val astroCallInfoCardMetadata: AstroCallInfoCardMetadata? = null
) : Serializable {
    companion object {
        /**
         * Key string for passing this model, which is Serializable, between components.
         */
        const val ASTRO_DETAILS_MODEL = "astro_details_model"
    }
}
