/*
 * Gson model of a details payload: an optional free-call block and an optional list of cards, each
 * left null when its JSON key is missing.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.fennevia.v2.monetisation.offerings.model.astroFeed.FreeCallModel
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AstroDetailsResponse(
    val primaryId: Int,
    @SerializedName("free_call_data")
    val freeCallModel: FreeCallModel? = null,
    @SerializedName("cards")
    val cards: List<AstroDetailsModel>? = null
) : Serializable {
    companion object {
        /**
         * Constant held in the companion, so callers read it without building an instance.
         */
        const val ASTRO_DETAIL_LIST_MODEL = "astro_detail_list_model"
    }
}
