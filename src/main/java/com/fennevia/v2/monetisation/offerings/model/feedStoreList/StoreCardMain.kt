/*
 * Describes one feed section: a list of StoreCard items with its card type, category, title,
 * description and orientation. Every property is nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class StoreCardMain(

    @field:SerializedName("card_items")
    val cardItems: List<StoreCard>?,

    @field:SerializedName("card_type")
    val cardType: String?,

    @field:SerializedName("category_id")
    val categoryId: String?,

    val description: String?,

    val title: String?,
    val orientation: Boolean?

): Serializable
