package com.fennevia.v2.monetisation.offerings.model.postOrder

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

/**
 * Either field may be absent; bestSellerMedia being Serializable lets this whole object serialize.
 */
data class BestSellerMetaData(
    @JsonField("best_seller_tag") val bestSellerTag : String?,
    @JsonField("best_seller_media") val bestSellerMedia: BestSellerMedia?
):Serializable
