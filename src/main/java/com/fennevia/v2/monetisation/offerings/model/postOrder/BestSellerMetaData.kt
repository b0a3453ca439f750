/*
 * Pairs a best-seller tag with an optional BestSellerMedia item.
 */
package com.fennevia.v2.monetisation.offerings.model.postOrder

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object needs BestSellerMedia to be Serializable too.
 */
data class BestSellerMetaData(
    @SerializedName("best_seller_tag") val bestSellerTag : String?,
    @SerializedName("best_seller_media") val bestSellerMedia: BestSellerMedia?
):Serializable
