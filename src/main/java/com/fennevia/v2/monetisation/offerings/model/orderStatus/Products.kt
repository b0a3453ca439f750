package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * bestSeller and multiAdd are non-null Booleans, so those keys must be present; fields without
 * SerializedName bind by their own names.
 */
data class Products (

    @SerializedName("best_seller")
    val bestSeller: Boolean,

    @SerializedName("bottomsheet_image_url")
    val bottomsheetImageUrl: String?,

    val description: String?,

    val id: String?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("meta_data")
    val metaData: MetaData?,

    @SerializedName("multi_add")
    val multiAdd: Boolean,

    val name: String?,
    val price: Double?,
    val quantity: Long?,

    @SerializedName("store_id")
    val storeId: String?,

    val type: String?
) : Serializable
