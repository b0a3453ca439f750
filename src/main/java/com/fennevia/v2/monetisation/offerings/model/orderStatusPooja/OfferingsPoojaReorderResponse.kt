/*
 * Holds a reorder response as Serializable; Gson fills cards from the "cards" key, and either
 * field may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class OfferingsPoojaReorderResponse(
    val primaryId: Long?,
    @field:SerializedName("cards")
    val cards: List<OfferingsPoojaReorderModel>?
) : Serializable {
    companion object {
        /**
         * A fixed string key, reachable through the companion without an instance.
         */
        const val OFFERINGS_REORDER_CARD_MODEL = "offerings_reorder_card_model"
    }
}
