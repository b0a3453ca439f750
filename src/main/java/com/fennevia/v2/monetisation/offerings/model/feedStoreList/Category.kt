package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only cardItems may be absent; the other fields are non-null, so parsing must supply them.
 */
data class Category(
    @JsonField("card_items")
    val cardItems: List<CardItem>?,
    @JsonField("card_type")
    val cardType: String,
    val template: String,
    @JsonField("category_id")
    val categoryId: String,
    val description: String,
    val title: String
): Serializable
