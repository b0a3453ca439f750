package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * "category_id" maps onto categoryId; both fields are required.
 */
data class Categories(
    @JsonField("category_id")
    val categoryId: String,
    val title: String
):Serializable
