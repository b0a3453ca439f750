/*
 * Holds one category, with Gson mapping the snake_case JSON keys onto camelCase properties through
 * SerializedName.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Only cardItems is nullable; every other field is declared non-null.
 */
data class Category(
    @SerializedName("card_items")
    val cardItems: List<CardItem>?,
    @SerializedName("card_type")
    val cardType: String,
    val template: String,
    @SerializedName("category_id")
    val categoryId: String,
    val description: String,
    val title: String
): Serializable
