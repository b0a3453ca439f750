package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * bestSeller and multiAdd are non-null Booleans, so those keys must be present; fields without
 * JsonField bind by their own names.
 */
data class Products (

    @JsonField("best_seller")
    val bestSeller: Boolean,

    @JsonField("bottomsheet_image_url")
    val bottomsheetImageUrl: String?,

    val description: String?,

    val id: String?,

    @JsonField("image_url")
    val imageUrl: String?,

    @JsonField("meta_data")
    val metaData: MetaData?,

    @JsonField("multi_add")
    val multiAdd: Boolean,

    val name: String?,
    val price: Double?,
    val quantity: Long?,

    @JsonField("store_id")
    val storeId: String?,

    val type: String?
) : Serializable
