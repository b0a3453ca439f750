/*
 * Top-level product list page read by Gson: cards, meta data and a flag marking the last page.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * primaryId is a non-nullable Int, so Gson leaves it 0 when the key is absent.
 */
data class OfferingsProductListResponse(
    val primaryId: Int,
    val cards: List<OfferingsProductListModel>?,
    @SerializedName("meta_data")
    val productMetaData: ProductMetaData?,
    @SerializedName("is_last_page")
    val isLastPage: Boolean?
) : Serializable {
    companion object {
        /**
         * Compile-time constant, reachable without an instance.
         */
        const val OFFERINGS_PRODUCT_LIST_MODEL_NAME = "offerings_product_list_model"
    }
}
