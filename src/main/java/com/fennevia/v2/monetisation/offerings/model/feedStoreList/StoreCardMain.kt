package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * A null cardItems differs from an empty list, and orientation stays nullable, so null is distinct
 * from false.
 */
data class StoreCardMain(

    @field:b_2("card_items")
    val cardItems: List<StoreCard>?,

    @field:b_2("card_type")
    val cardType: String?,

    @field:b_2("category_id")
    val categoryId: String?,

    val description: String?,

    val title: String?,
    val orientation: Boolean?

): Serializable
