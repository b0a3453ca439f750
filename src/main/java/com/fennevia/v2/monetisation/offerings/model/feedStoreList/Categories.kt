/*
 * Category entry whose id comes from the category_id key, paired with a display title.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("category_id")
    val categoryId: String,
    val title: String
):Serializable
