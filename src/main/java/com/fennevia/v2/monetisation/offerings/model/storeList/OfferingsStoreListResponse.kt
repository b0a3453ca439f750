/*
 * Wraps one page of store-list cards, where cards and isLastPage are left null when the JSON omits
 * them.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferingsStoreListResponse(
    val primaryId: Int,
    val cards: List<OfferingsStoreListModel>?,
    @field:SerializedName("is_last_page") val isLastPage: Boolean?
) : Serializable {
    companion object {
        /**
         * This compile-time constant can be read without an instance.
         */
        const val OFFERINGS_STORE_LIST_MODEL_NAME = "offerings_store_list_model"
    }
}
