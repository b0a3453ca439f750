/*
 * Same shape as PoojaRecommendationsResponse: a primaryId plus a nullable product list that Gson
 * reads from the product_list key.
 */
package com.fennevia.v2.monetisation.offerings.model.recommendations

import com.fennevia.v2.monetisation.offerings.model.productList.Product
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class RecommendationsResponse(
    val primaryId: Int,
    @field:SerializedName("product_list") val productList: List<Product>?
): Serializable {
    companion object{
        /**
         * Its value differs from POOJA_RECOMMENDATIONS_MODEL, so the two keys never collide.
         */
        const val RECOMMENDATIONS_MODEL = "offerings_recommendations_model"
    }
}
