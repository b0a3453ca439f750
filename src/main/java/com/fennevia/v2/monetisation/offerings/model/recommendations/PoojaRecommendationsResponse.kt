/*
 * Pairs an integer primaryId with a nullable list of Product, both Serializable so the whole
 * response can be passed on as one object.
 */
package com.fennevia.v2.monetisation.offerings.model.recommendations

import com.fennevia.v2.monetisation.offerings.model.productList.Product
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PoojaRecommendationsResponse(
    val primaryId: Int,
    @field:SerializedName("product_list") val productList: List<Product>?): Serializable {
        companion object{
            /**
             * A compile-time constant, so it can be used in annotations and when branches.
             */
            const val POOJA_RECOMMENDATIONS_MODEL = "offerings_pooja_recommendations_model"
        }
    }
