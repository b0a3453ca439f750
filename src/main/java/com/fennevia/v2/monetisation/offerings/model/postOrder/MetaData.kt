/*
 * Nests the dynamic and best-seller metadata objects; each stays null when its JSON key is absent.
 */
package com.fennevia.v2.monetisation.offerings.model.postOrder

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MetaData(
    @SerializedName("dynamic_meta_data") val dynamicMetaData: DynamicMetaData?,
    @SerializedName("best_seller_meta_data") val bestSellerMetaData: BestSellerMetaData?
):Serializable
