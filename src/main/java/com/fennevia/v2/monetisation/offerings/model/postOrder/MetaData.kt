package com.fennevia.v2.monetisation.offerings.model.postOrder

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

/**
 * Both sections are optional; each nested type is Serializable so MetaData serializes whole.
 */
data class MetaData(
    @JsonField("dynamic_meta_data") val dynamicMetaData: DynamicMetaData?,
    @JsonField("best_seller_meta_data") val bestSellerMetaData: BestSellerMetaData?
):Serializable
